/*
 * Picker result callback that, for a non-null Uri, starts an AddByCodeImagePicker coroutine on the
 * captured scope with the context, the view model and three Compose states shared with the screen.
 * The states are passed as the same objects, so whatever the coroutine writes to them is what the
 * screen observes. A null Uri, as from a cancelled pick, leaves everything untouched.
 */
package app.feature.qr;

import android.content.Context;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePickedHandler implements Function1 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;
    public final AddByCodeViewModel profileHolder;
    public final androidx.compose.runtime.MutableState pendingState;
    public final androidx.compose.runtime.MutableState busyState;
    public final androidx.compose.runtime.MutableState errorState;

    public ImagePickedHandler(kotlinx.coroutines.CoroutineScope scope, Context context, AddByCodeViewModel profileHolder, androidx.compose.runtime.MutableState pendingState, androidx.compose.runtime.MutableState busyState, androidx.compose.runtime.MutableState errorState) {
        this.scope = scope;
        this.context = context;
        this.profileHolder = profileHolder;
        this.pendingState = pendingState;
        this.busyState = busyState;
        this.errorState = errorState;
    }

    public final Object invoke(Object uriObj) {
        Uri uri = (Uri) uriObj;
        if (uri != null) {
            AddByCodeViewModel profileHolder = this.profileHolder;
            androidx.compose.runtime.MutableState errorState = this.errorState;
            androidx.compose.runtime.MutableState busyState = this.busyState;
            Context context = this.context;
            androidx.compose.runtime.MutableState pendingState = this.pendingState;

            // The final null is the continuation argument; the object is handed to launch as the
            // coroutine's block.
            AddByCodeImagePicker picker =
                    new AddByCodeImagePicker(
                            context,
                            uri,
                            profileHolder,
                            pendingState,
                            busyState,
                            errorState,
                            null
                    );

            kotlinx.coroutines.CoroutineScope scope = this.scope;

            // launch returns straight away, so invoke finishes before the image is processed.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, picker);
        }

        return Unit.INSTANCE;
    }
}
