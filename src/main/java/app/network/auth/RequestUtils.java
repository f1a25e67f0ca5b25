/*
 * Static helpers that fold values into hash codes, build a request with a URL and one header, and
 * append to a string builder. The instance methods add a test for whether one rectangle's center
 * lies inside another, and an event callback that does nothing.
 */
package app.network.auth;

import app.media.Filter;

import callbacks.Action;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbtk;


import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.client.request.UtilsKt;

import player.Listeners;
import androidx.compose.ui.geometry.Rect;

public final class RequestUtils implements Filter, Listeners.Event, Action {
    /**
     * Example: hashFloat(f, 7, 31) gives (Float.hashCode(f) + 7) * 31, the usual step for folding
     * one more field into a hash.
     */
    public static int hashFloat(float f, int i, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    public static int hashInt(int i, int i2, int i3) {
        return zbtk.zbD(i) + i2 + i3;
    }

    public static int hashInts(int i, int i2, int i3, int i4) {
        return androidx.datastore.preferences.protobuf.j_2.j0(i) + i2 + i3 + i4;
    }

    /**
     * Creates a builder with url str and one header named str2 set to str3.
     */
    public static HttpRequestBuilder buildUrlRequest(String str, String str2, String str3) {
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
        HttpRequestKt.url(httpRequestBuilder, str);
        UtilsKt.header(httpRequestBuilder, str2, str3);
        return httpRequestBuilder;
    }

    /**
     * Returns the builder's whole content after appending, not only the two appended parts.
     */
    public static String appendAndGet(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    @Override
    public boolean test(Rect first, Rect second) {
        // The center is packed into one long, with x in the high 32 bits and y in the low 32 bits,
        // each as float bits.
        long center = first.getCenter();
        // Left and top edges count as inside, right and bottom do not: for second spanning 0 to 10
        // on x, a center at x = 10 fails.
        return Float.intBitsToFloat((int) ((center) >> 32)) >= second.left && Float.intBitsToFloat((int) ((center) >> 32)) < second.right && Float.intBitsToFloat((int) ((center) & 0xFFFFFFFFL)) >= second.top && Float.intBitsToFloat((int) ((center) & 0xFFFFFFFFL)) < second.bottom;
    }

    @Override
    public void invoke(Object obj) {
        // Nothing to do for this listener.
    }
}
