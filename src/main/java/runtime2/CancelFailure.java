/*
 * Unchecked exception with no message or cause, made by its no-argument constructor.
 */
package runtime2;

public final class CancelFailure extends RuntimeException {
    public CancelFailure() { super(); }
}
