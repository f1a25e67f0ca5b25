/*
 * JNA callback that native code invokes for an HttpClient method. The call receives the object
 * handle, the method, URL, headers and body as RustBuffers, plus a completion callback with its
 * data word and an out-struct of type UniffiForeignFutureDroppedCallbackStruct.
 */
package uniffi.livekit_net;

import com.sun.jna.Callback;
import net.InternalException;

public interface UniffiCallbackInterfaceHttpClientMethod0 extends Callback {
    void callback(
        long uniffiHandle,
        RustBuffer.ByValue method,
        RustBuffer.ByValue url,
        RustBuffer.ByValue headers,
        RustBuffer.ByValue body,
        UniffiForeignFutureCompleteRustBuffer uniffiFutureCallback,
        long uniffiCallbackData,
        UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn
    ) throws InternalException;
}
