/*
 * Sends an HTTP request of the given method, URL, headers and body, passing a callback object
 * along.
 */
package net;

import java.util.List;

import uniffi.livekit_net.uniffiCallbackInterfaceHttpClient$request$b;

public interface HttpClient2 {
    Object request(HttpMethod2 method, String url, List headers, byte[] body, uniffiCallbackInterfaceHttpClient$request$b callback);
}
