/*
 * Holds the inputs of an image picking screen and renders them inside a full-size surface with an
 * opaque black background. When Compose reports that the call may be skipped, it only skips to the
 * group end. Otherwise it passes all thirteen captured values unchanged to an ImagePickerBody.
 * That body is wrapped in a remembered composable lambda and becomes the surface's content. The
 * URI, caption, flag and list state holders are shared with the body by reference, not copied.
 */
package app.chat.ui;

import android.content.Context;
import android.net.Uri;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class ImagePickerContent implements Function2 {
    public final Uri initialUri;
    public final Function1<Uri, Unit> onUriSelected;
    public final String mimeType;
    public final Context context;
    public final androidx.activity.compose.ManagedActivityResultLauncher<String, Uri> pickerLauncher;
    public final MutableState<Uri> pendingUri;
    public final MutableState<Uri> cameraUri;
    public final MutableState<Uri> photoUri;
    public final MutableState<String> captionText;
    public final MutableState<Boolean> isEnabled;
    public final Function0<Unit> onDone;
    public final MutableState<Boolean> isVisible;
    public final MutableState<List<Uri>> selectedUrisList;

    public ImagePickerContent(Uri initialUri, kotlin.jvm.functions.Function1<? super Uri, kotlin.Unit> onUriSelected, String mimeType, Context context, androidx.activity.compose.ManagedActivityResultLauncher<String, Uri> pickerLauncher, androidx.compose.runtime.MutableState<Uri> pendingUri, androidx.compose.runtime.MutableState<Uri> cameraUri, androidx.compose.runtime.MutableState<Uri> photoUri, androidx.compose.runtime.MutableState<String> captionText, androidx.compose.runtime.MutableState<Boolean> isEnabled, kotlin.jvm.functions.Function0<kotlin.Unit> onDone, androidx.compose.runtime.MutableState<Boolean> isVisible, androidx.compose.runtime.MutableState<List<Uri>> selectedUrisList) {
        this.initialUri = initialUri;
        // The unchecked cast narrows ? super Uri to Uri; generics are erased at runtime, so the
        // cast itself cannot fail here.
        this.onUriSelected = (Function1<Uri, Unit>) onUriSelected;
        this.mimeType = mimeType;
        this.context = context;
        this.pickerLauncher = pickerLauncher;
        this.pendingUri = pendingUri;
        this.cameraUri = cameraUri;
        this.photoUri = photoUri;
        this.captionText = captionText;
        this.isEnabled = isEnabled;
        this.onDone = onDone;
        this.isVisible = isVisible;
        this.selectedUrisList = selectedUrisList;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // rememberComposableLambda keys the body lambda with the fixed key and marks it
            // tracked, so the same lambda instance is reused across recompositions while its
            // captured values are updated.
            app.ui.material.SurfaceKt.Surface(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null, androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L), 0L, 0.0f, 0.0f, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(637411151, true, new ImagePickerBody(this.initialUri, this.onUriSelected, this.mimeType, this.context, this.pickerLauncher, this.pendingUri, this.cameraUri, this.photoUri, this.captionText, this.isEnabled, this.onDone, this.isVisible, this.selectedUrisList), composer, 54), composer, 12583302, 122);
        }
        return Unit.INSTANCE;
    }
}
