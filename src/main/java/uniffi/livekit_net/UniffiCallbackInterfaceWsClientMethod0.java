/*
 * JNA callback that native code invokes for a WsClient method. It passes the object handle, the
 * URL and headers as RustBuffers, and a millisecond timeout, plus a RustBuffer completion
 * callback, its data word and a dropped-callback out-struct.
 */
package uniffi.livekit_net;

import com.sun.jna.Callback;
import net.InternalException;

public interface UniffiCallbackInterfaceWsClientMethod0 extends Callback {
    void callback(
        long uniffiHandle,
        RustBuffer.ByValue url,
        RustBuffer.ByValue headers,
        long timeoutMs,
        UniffiForeignFutureCompleteRustBuffer uniffiFutureCallback,
        long uniffiCallbackData,
        UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn
    ) throws InternalException;
}
