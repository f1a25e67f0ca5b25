package app.di;

import app.solronix.GagaApplication;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public Response a(RealInterceptorChain chain) {
        Request request = chain.e;
        Request.Builder requestBuilder = request.b();
        int initState = GagaApplication.initState;
        // Every outgoing request gets this fixed User-Agent, and the version inside it changes
        // only when this string is edited.
        requestBuilder.d("User-Agent", "SolroNix/2.8.20 (Android)");
        return chain.b(requestBuilder.b());
    }
}
