/*
 * OkHttp interceptor that adds a bearer token to requests aimed at the configured base URL,
 * skipping auth endpoints and the realtime websocket. It blocks the calling thread while the
 * refresher supplies a token, sends the request, and on a 401 forces a refresh and retries once
 * with the new token. A refresh that throws or returns a blank token is swallowed: the first
 * request then goes out without the header, or the 401 response is handed back.
 */
package app.network.auth;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import kotlinx.coroutines.BuildersKt;



import app.solronix.core.network.auth.AuthTokenRefresher;
import supabase.config.SupabaseConfig;
import kotlin.Result;
import kotlin.ResultKt;


public final class AuthInterceptor implements Interceptor {
    public final SupabaseConfig settings;
    public final AuthTokenRefresher tokenRefresher;

    public AuthInterceptor(final AuthTokenRefresher tokenRefresher, final SupabaseConfig settings) {
        this.tokenRefresher = tokenRefresher;
        this.settings = settings;
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws java.io.IOException {
        final Request request = chain.request();
        // Despite its name, host holds the full URL string, which is prefix-matched against the
        // configured base URL below.
        final String host = request.url().toString();
        // Realtime websocket requests pass through unchanged.
        if (request.url().encodedPath().equals("/realtime/v1/websocket")) {
            return chain.proceed(request);
        }
        final String url = this.settings.getUrl();
        final boolean blankUrl = kotlin.text.StringsKt.isBlank(url);
        // A request qualifies only if the base URL is non-blank, the full URL starts with it
        // (case-sensitive), and the URL contains no /auth/v1/ segment, so token endpoints are left
        // alone.
        final boolean matches = !blankUrl && kotlin.text.StringsKt.startsWith(host, url, false) && !kotlin.text.StringsKt.contains(host, "/auth/v1/", false);
        if (!matches) {
            return chain.proceed(request);
        }
        Object tokenResult;
        try {
            // runBlocking holds the OkHttp thread until ensureFresh(false) finishes; anything
            // thrown is turned into a failure value instead of propagating.
            tokenResult = BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> this.tokenRefresher.ensureFresh(false, continuation));
        } catch (final Throwable error) {
            tokenResult = ResultKt.createFailure(error);
        }
        // A failure becomes null, so a failed token fetch just sends the request without an
        // Authorization header.
        final Object obj = tokenResult instanceof Result.Failure ? null : tokenResult;
        final String token = (String) obj;
        final Request authorizedRequest;
        if (token != null && !kotlin.text.StringsKt.isBlank(token)) {
            final Request.Builder builder = request.newBuilder();
            builder.header("Authorization", "Bearer ".concat(token));
            authorizedRequest = builder.build();
        } else {
            authorizedRequest = request;
        }
        Response response = chain.proceed(authorizedRequest);
        // Only 401 triggers a second attempt; every other status is returned as is.
        if (response.code() != 401) {
            return response;
        }
        // The token was rejected: refresh it and retry the original request once.
        Object refreshedResult;
        try {
            // The true argument forces a new token, because the one just sent was rejected.
            refreshedResult = BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> this.tokenRefresher.ensureFresh(true, continuation));
        } catch (final Throwable error) {
            refreshedResult = ResultKt.createFailure(error);
        }
        final String refreshedToken = (String) (refreshedResult instanceof Result.Failure ? null : refreshedResult);
        if (refreshedToken != null && !kotlin.text.StringsKt.isBlank(refreshedToken)) {
            // The 401 response is closed only when a retry is actually sent; otherwise it is
            // returned to the caller still open.
            response.close();
            // The retry is built from the original request, so the header replaces the rejected
            // token instead of sitting beside it.
            final Request.Builder retryBuilder = request.newBuilder();
            retryBuilder.header("Authorization", "Bearer ".concat(refreshedToken));
            final Request retryRequest = retryBuilder.build();
            response = chain.proceed(retryRequest);
        }
        return response;
    }
}
