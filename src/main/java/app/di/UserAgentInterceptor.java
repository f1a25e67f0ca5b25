/*
 * OkHttp interceptor that stamps every request passing through it with a fixed User-Agent, then
 * sends it down the chain.
 */
package app.di;

import app.solronix.GagaApplication;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        int initState = GagaApplication.initState;
        // header() replaces any User-Agent already on the request instead of adding a second one.
        requestBuilder.header("User-Agent", "SolroNix/2.8.20 (Android)");
        return chain.proceed(requestBuilder.build());
    }
}
