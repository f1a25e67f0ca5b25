/*
 * Starts a photo-edit export when invoked. It marks loading, clears any earlier error, and then
 * launches a PhotoEditEffect coroutine in the captured scope. The coroutine receives every
 * captured value, including the same loading and error states, so it can update them later. invoke
 * returns as soon as the launch is made, and onResult is handed to the coroutine rather than
 * called here.
 */
package app.chat.ui;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class ContactExportAction implements Function0 {

    public final CoroutineScope scope;

    public final MutableState loadingState;

    public final MutableState errorState;

    public final Function1 onResult;

    public final Context context;

    public final Uri uri;

    public final PhotoAnnotations annotations;

    public final androidx.compose.runtime.MutableIntState intState;

    public final MutableState cropState;

    public final MutableState rotationState;

    public final MutableState filterState;

    public final MutableState drawingState;

    public ContactExportAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState errorState, Function1 onResult, Context context, Uri uri, PhotoAnnotations annotations, androidx.compose.runtime.MutableIntState intState, androidx.compose.runtime.MutableState cropState, androidx.compose.runtime.MutableState rotationState, androidx.compose.runtime.MutableState filterState, androidx.compose.runtime.MutableState drawingState) {
        this.scope = scope;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.onResult = onResult;
        this.context = context;
        this.uri = uri;
        this.annotations = annotations;
        this.intState = intState;
        this.cropState = cropState;
        this.rotationState = rotationState;
        this.filterState = filterState;
        this.drawingState = drawingState;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.TRUE;
        MutableState mutableState = this.loadingState;
        // Loading is set true and the error cleared before the launch, so the UI shows progress
        // and no stale error by the time the coroutine runs.
        mutableState.setValue(bool);
        this.errorState.setValue(null);
        // mutableState is the loading state; it and errorState are the only states that this
        // method writes as well as passes on.
        PhotoEditEffect effect = new PhotoEditEffect(this.onResult, this.context, this.uri, this.annotations, this.intState, this.cropState, this.rotationState, this.filterState, this.drawingState, mutableState, this.errorState, null);
        // EmptyCoroutineContext adds nothing to the scope's context and DEFAULT start schedules at
        // once; each further invoke launches another independent export.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect);
        return Unit.INSTANCE;
    }
}
