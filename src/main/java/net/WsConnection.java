/*
 * Sends bytes over, receives from and closes a WebSocket connection. Each of the three operations
 * takes its own callback type and returns a plain Object.
 */
package net;

import uniffi.livekit_net.uniffiCallbackInterfaceWsConnection$closeConnection$b;
import uniffi.livekit_net.uniffiCallbackInterfaceWsConnection$recv$b;
import uniffi.livekit_net.uniffiCallbackInterfaceWsConnection$send$b;

public interface WsConnection {
    Object send(byte[] data, uniffiCallbackInterfaceWsConnection$send$b callback);

    Object recv(uniffiCallbackInterfaceWsConnection$recv$b callback);

    Object closeConnection(uniffiCallbackInterfaceWsConnection$closeConnection$b callback);
}
