/*
 * Composable body that places an image picker's content inside LocalStatusColors.provides. It
 * stores the picker's thirteen inputs, among them the result launcher, several MutableState
 * holders and callbacks, and forwards them all unchanged into a new ImagePickerContent on every
 * composition that is not skipped. The state holders are passed by reference, so writes made by
 * the picker content are seen by whoever created them.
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
import app.ui.window.LocalStatusColors;

public final class UriPickerContent implements Function2 {
    public final Uri uri;
    public final Function1<Uri, Unit> onPicked;
    public final String mimeType;
    public final Context context;
    public final androidx.activity.compose.ManagedActivityResultLauncher<String, Uri> picker;
    public final MutableState<Uri> selectedUri;
    public final MutableState<Uri> pendingUri;
    public final MutableState<Uri> fallbackUri;
    public final MutableState<String> label;
    public final MutableState<Boolean> enabled;
    public final Function0<Unit> onDismiss;
    public final MutableState<Boolean> visible;
    public final MutableState<List<Uri>> files;

    public UriPickerContent(Uri uri, Function1<? super Uri, Unit> onPicked, String mimeType, Context context, androidx.activity.compose.ManagedActivityResultLauncher<String, Uri> picker, MutableState<Uri> selectedUri, MutableState<Uri> pendingUri, MutableState<Uri> fallbackUri, MutableState<String> label, MutableState<Boolean> enabled, Function0<Unit> onDismiss, MutableState<Boolean> visible, MutableState<List<Uri>> files) {
        this.uri = uri;
        // A function that accepts any supertype of Uri can always take a Uri, so the cast only
        // narrows the declared type.
        this.onPicked = (Function1<Uri, Unit>) onPicked;
        this.mimeType = mimeType;
        this.context = context;
        this.picker = picker;
        this.selectedUri = selectedUri;
        this.pendingUri = pendingUri;
        this.fallbackUri = fallbackUri;
        this.label = label;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.files = files;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed and the composer may skip: jump over this group.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // rememberComposableLambda keeps one lambda in the composition under this key and
            // updates its block with the fresh ImagePickerContent, so the wrapped content always
            // sees the current arguments.
            LocalStatusColors.provides((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-817218998, true, new ImagePickerContent(this.uri, this.onPicked, this.mimeType, this.context, this.picker, this.selectedUri, this.pendingUri, this.fallbackUri, this.label, this.enabled, this.onDismiss, this.visible, this.files), composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
