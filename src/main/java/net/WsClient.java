/*
 * Opens a WebSocket connection to a URL with headers and a timeout in milliseconds, passing a
 * callback object along.
 */
package net;

import java.util.List;

import uniffi.livekit_net.uniffiCallbackInterfaceWsClient$connect$b;

public interface WsClient {
    Object connect(String url, List headers, long timeoutMs, uniffiCallbackInterfaceWsClient$connect$b callback);
}
