/*
 * Unchecked exception that carries only a message from the caller.
 */
package runtime2;

public final class StateException extends RuntimeException {
    public StateException(String message) {
        super(message);
    }
}
