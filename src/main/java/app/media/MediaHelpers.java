/*
 * Collects static helpers for building Ktor HTTP requests, joining strings and releasing
 * resources, plus instance methods that implement several single-method interfaces. The request
 * helpers only fill builders that the caller passes in or gets back, so the caller then sends
 * them. closeResource picks a release call by runtime type, and unknown types are rejected. The
 * instance methods keep no state: a cast-only mapper, an sRGB gamma encoder, a listener callback
 * and a key translator that delegates.
 */
package app.media;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import com.google.firebase.database.collection.ImmutableSortedMap;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.client.request.UtilsKt;
import io.ktor.http.URLUtilsKt;
import io.ktor.http.Url;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import color.TransferFunction;
import core.Function;
import data.Record;
import events.Listener;
import mapping.Mapper;
import app.solronix.core.network.rest.SupabaseRestApi;
import util.Listeners;

public final class MediaHelpers implements Listeners.Event, TransferFunction, ImmutableSortedMap.Builder.KeyTranslator, Mapper {
    /**
     * Adds result to the list but returns a new Function rather than the one added, so the caller
     * gets a fresh value to fill next.
     */
    public static Function appendNew(ArrayList list, Function result) {
        list.add(result);
        return new Function();
    }

    /**
     * Steps run in order: the URL is set first, then privacyApi configures the builder, then the
     * key/value query parameter is added last so it is present whatever that configuration did.
     */
    public static HttpRequestBuilder buildRequest(String url, SupabaseRestApi privacyApi, String key, String value) {
        HttpRequestBuilder builder = new HttpRequestBuilder();
        HttpRequestKt.url(builder, url);
        privacyApi.buildRequest(builder);
        UtilsKt.parameter(builder, key, value);
        return builder;
    }

    public static String concatWithClass(Class cls, String str) {
        // Appending a Class uses Class.toString, so concatWithClass(String.class, "x") gives
        // "xclass java.lang.String".
        return new StringBuilder(str).append(cls).toString();
    }

    public static String concat(String str1, String str2) {
        return new StringBuilder(str1).append(str2).toString();
    }

    /**
     * The URL is copied into builder, but function1 receives request, which may be a different
     * builder object.
     */
    public static void configureUrl(HttpRequestBuilder builder, Url url, kotlin.jvm.functions.Function1 function1, HttpRequestBuilder request) {
        URLUtilsKt.takeFrom(builder.getUrl(), url);
        function1.invoke(request);
    }

    /**
     * Types are checked in order and the first match wins; null matches none of them and ends in
     * IllegalArgumentException.
     */
    public static void closeResource(Object resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            ((AutoCloseable) resource).close();
            return;
        }
        if (resource instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) resource;
            ForkJoinPool fjPool = ForkJoinPool.commonPool();
            // The common ForkJoinPool is left running because it is shared by the whole process.
            if (executorService != fjPool) {
                boolean terminated = executorService.isTerminated();
                if (!terminated) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    // Waits in one-day slices until termination. The first interrupt switches to
                    // shutdownNow and the wait goes on, so the method never returns early.
                    while (!terminated) {
                        try {
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    // Restores the interrupt flag that the caught InterruptedException cleared, so
                    // callers still see it.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
            return;
        }
        if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
            return;
        }
        if (!(resource instanceof MediaDrm)) {
            throw new IllegalArgumentException();
        }
        ((MediaDrm) resource).release();
    }

    @Override
    public Object apply(Object object) {
        // Only casts: a non-Record throws ClassCastException, and null passes through.
        Record record = (Record) object;
        return record;
    }

    // sRGB encoding of a linear value; negative values are mirrored around zero.
    @Override
    public double encodeGamma(double d) {
        double value;
        if (d < 0.0d) {
            value = -d;
        } else {
            value = d;
        }
        double divisor;
        // Example: d = 0.5 gives 0.5^0.41667 ≈ 0.7492, minus 0.0521 ≈ 0.6971, divided by 0.9479 ≈
        // 0.7354. d = -0.001 is below the threshold, so 0.001 / 0.0774 ≈ 0.0129, returned as
        // -0.0129.
        if (value >= 0.0031308049535603718d) {
            value = Math.pow(value, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        return Math.copySign(value / divisor, d);
    }

    @Override
    public void invoke(Object object) {
        ((Listener) object).getClass();
    }

    @Override
    public Object translate(Object object) {
        return ImmutableSortedMap.Builder.a(object);
    }
}
