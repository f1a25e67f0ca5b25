/*
 * Gathers unrelated static helpers and several single-method callbacks in one class. The statics
 * store a composition-scoped coroutine canceller, build a field descriptor with an int property,
 * set a JSON content type and start a JSON body, remember a value and apply a block, and record
 * Composer change checks. The instance methods test whether rectangles overlap, wrap an Item,
 * check a capture result, and ignore an event.
 */
package app.network.auth;


import analytics.ItemWrapper;

import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;


import callbacks.Action;

import camera.CaptureChecks;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.firebase.encoders.FieldDescriptor;



import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.ContentType;
import io.ktor.http.HttpMessagePropertiesKt;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;


import player.Item;
import player.Listeners;
import androidx.compose.ui.geometry.Rect;

public final class RequestHelpers implements com.google.common.base.Function, Listeners.Event, CaptureChecks.ResultWaiter.Condition, Action {
    /**
     * Wraps scope in a canceller, stores that as the composer's remembered value, and returns the
     * same instance.
     */
    public static androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller register(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.Composer composerImpl) {
        androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller coroutineScope = new androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(scope);
        composerImpl.updateRememberedValue(coroutineScope);
        return coroutineScope;
    }

    /**
     * Builds a property carrying i, attaches it to builder, then builds the descriptor.
     */
    public static FieldDescriptor withIntProperty(int i, FieldDescriptor.Builder builder) {
        zzae property = new zzae();
        property.zza(i);
        builder.withProperty(property.zzb());
        return builder.build();
    }

    /**
     * Sets the request content type to application's JSON type, then returns a new builder holding
     * only str mapped to str2; nothing here attaches it to the request.
     */
    public static JsonObjectBuilder jsonBodyField(ContentType.Application application, HttpRequestBuilder httpRequestBuilder, String str, String str2) {
        HttpMessagePropertiesKt.contentType(httpRequestBuilder, application.getJson());
        JsonObjectBuilder body = new JsonObjectBuilder();
        JsonElementBuildersKt.put(body, str, str2);
        return body;
    }

    /**
     * Stores i as the remembered value first, then applies function2 with i2.
     */
    public static void setCallbacks(int i, androidx.compose.runtime.Composer composerImpl, int i2, kotlin.jvm.functions.Function2 function2) {
        composerImpl.updateRememberedValue(i);
        composerImpl.apply(i2, function2);
    }

    /**
     * Each argument is passed to changed so all three are recorded, but only the result for uri is
     * returned.
     */
    public static boolean configure(androidx.compose.runtime.Composer composerImpl, boolean z, int i, Uri uri) {
        composerImpl.changed(z);
        composerImpl.changed(i);
        return composerImpl.changed(uri);
    }

    @Override
    public boolean test(Rect first, Rect second) {
        // Two rectangles match when they overlap at all.
        return first.overlaps(second);
    }

    @Override
    public Object apply(Object obj) {
        // Each Item is wrapped in a new ItemWrapper.
        return new ItemWrapper((Item) obj);
    }

    @Override
    public boolean matches(TotalCaptureResult result) {
        return CaptureChecks.check(result, true);
    }

    @Override
    public void invoke(Object obj) {
        // Nothing to do for this listener.
    }
}
