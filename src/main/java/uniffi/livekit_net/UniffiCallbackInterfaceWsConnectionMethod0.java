/*
 * JNA callback that native code invokes on a WsConnection method taking one RustBuffer message.
 * Completion is reported through a void-result callback.
 */
package uniffi.livekit_net;

import com.sun.jna.Callback;
import net.InternalException;

public interface UniffiCallbackInterfaceWsConnectionMethod0 extends Callback {
    void callback(
        long uniffiHandle,
        RustBuffer.ByValue message,
        UniffiForeignFutureCompleteVoid uniffiFutureCallback,
        long uniffiCallbackData,
        UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn
    ) throws InternalException;
}
