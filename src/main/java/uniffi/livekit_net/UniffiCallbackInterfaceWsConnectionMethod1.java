/*
 * JNA callback for a WsConnection method with no arguments beyond the handle. Its result is
 * reported through a RustBuffer completion callback.
 */
package uniffi.livekit_net;

import com.sun.jna.Callback;
import net.InternalException;

public interface UniffiCallbackInterfaceWsConnectionMethod1 extends Callback {
    void callback(
        long uniffiHandle,
        UniffiForeignFutureCompleteRustBuffer uniffiFutureCallback,
        long uniffiCallbackData,
        UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn
    ) throws InternalException;
}
