/*
 * JNA structure that native calls fill in to report their outcome: a status byte and a RustBuffer
 * that carries error data. The three predicates read the byte, so a code outside 0, 1 and 2 makes
 * all of them return false.
 */
package uniffi.livekit_net;

/**
 * JNA lays out fields in exactly this order. Swapping them would misread the memory the native
 * side writes.
 */
@com.sun.jna.Structure.FieldOrder(value = {"code", "error_buf"})
public class UniffiRustCallStatus extends com.sun.jna.Structure {

    private static final byte UNIFFI_CALL_SUCCESS = 0;

    private static final byte UNIFFI_CALL_ERROR = 1;

    private static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;

    public static final Companion Companion = new Companion();

    public byte code;

    // Starts as a fresh embedded RustBuffer so the native side has storage to write error data
    // into.
    public RustBuffer.ByValue error_buf = new RustBuffer.ByValue();

    public final boolean isSuccess() {
        return code == UNIFFI_CALL_SUCCESS;
    }

    public final boolean isError() {
        return code == UNIFFI_CALL_ERROR;
    }

    public final boolean isPanic() {
        // Code 2 is the unexpected-error case. Code 1 is an expected error reported through
        // isError.
        return code == UNIFFI_CALL_UNEXPECTED_ERROR;
    }

    public UniffiRustCallStatus() {
        super();
    }

    // Subclass tagged with Structure.ByValue for signatures that pass the status by value rather
    // than by pointer.
    public static final class ByValue extends UniffiRustCallStatus implements com.sun.jna.Structure.ByValue {

        public ByValue() {
            super();
        }
    }

    public static final class Companion {
    }
}
