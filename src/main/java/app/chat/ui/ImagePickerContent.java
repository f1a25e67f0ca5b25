package app.chat.ui;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import E0.Composer;
import E0.MutableState;
import T8.Unit;
import h9.Function0;
import h9.Function1;
import h9.Function2;

/**
 * Wraps ImagePickerBody in a layout and passes every captured value through unchanged. The body is
 * skipped when the flags' low two bits equal 2 and composer.t() is true.
 */
public final class ImagePickerContent implements Function2 {
    public final Uri initialUri;
    public final Function1<Uri, Unit> onUriSelected;
    public final String mimeType;
    public final Context context;
    public final h.k_2<String, Uri> pickerLauncher;
    public final MutableState<Uri> pendingUri;
    public final MutableState<Uri> cameraUri;
    public final MutableState<Uri> photoUri;
    public final MutableState<String> captionText;
    public final MutableState<Boolean> isEnabled;
    public final Function0<Unit> onDone;
    public final MutableState<Boolean> isVisible;
    public final MutableState<List<Uri>> selectedUrisList;

    public ImagePickerContent(Uri initialUri, Function1<? super Uri, Unit> onUriSelected, String mimeType, Context context, h.k_2<String, Uri> pickerLauncher, MutableState<Uri> pendingUri, MutableState<Uri> cameraUri, MutableState<Uri> photoUri, MutableState<String> captionText, MutableState<Boolean> isEnabled, Function0<Unit> onDone, MutableState<Boolean> isVisible, MutableState<List<Uri>> selectedUrisList) {
        this.initialUri = initialUri;
        // The stored type only narrows callers to passing a Uri, which any function taking a
        // supertype of Uri accepts.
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
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.t()) {
            composer.x();
        } else {
            // The argument order must match ImagePickerBody's constructor. pendingUri, cameraUri
            // and photoUri share one type, so swapping them still compiles but mixes them up.
            A0.t6_2.a(androidx.compose.foundation.layout.g_2.b, null, X0.J_2.b, 0L, 0.0f, 0.0f, M0.b_2.b(637411151, new ImagePickerBody(this.initialUri, this.onUriSelected, this.mimeType, this.context, this.pickerLauncher, this.pendingUri, this.cameraUri, this.photoUri, this.captionText, this.isEnabled, this.onDone, this.isVisible, this.selectedUrisList), composer), composer, 12583302, 122);
        }
        return Unit.INSTANCE;
    }
}
