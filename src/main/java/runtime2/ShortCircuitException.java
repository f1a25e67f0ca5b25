/*
 * Unchecked exception with no message, made by its only, no-argument constructor.
 */
package runtime2;

public final class ShortCircuitException extends RuntimeException {
    public ShortCircuitException() { super(); }
}
