/*
 * JNA callback for a WsConnection method with no arguments beyond the handle. It finishes through
 * a void-result completion callback.
 */
package uniffi.livekit_net;

import com.sun.jna.Callback;
import net.InternalException;

public interface UniffiCallbackInterfaceWsConnectionMethod2 extends Callback {
    void callback(
        long uniffiHandle,
        UniffiForeignFutureCompleteVoid uniffiFutureCallback,
        long uniffiCallbackData,
        UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn
    ) throws InternalException;
}
