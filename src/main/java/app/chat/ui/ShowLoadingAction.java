/*
 * Starts a submit: it raises the loading and submitting flags, then launches ViewOncePhotoLoader
 * in the given scope. The loader gets the result callback and the error, success and submitting
 * states. isLoading is set here but is not among the states handed to the coroutine.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowLoadingAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState isLoading;
    public final androidx.compose.runtime.MutableState isSubmitting;
    public final Function1 onResult;
    public final androidx.compose.runtime.MutableState errorState;
    public final androidx.compose.runtime.MutableState successState;

    public ShowLoadingAction(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState submittingState, Function1 function1, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.scope = coroutineScope;
        this.isLoading = loadingState;
        this.isSubmitting = submittingState;
        this.onResult = function1;
        this.errorState = mutableState;
        this.successState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Boolean bool = Boolean.TRUE;
        // Both flags are set before the launch, so they are already true when the coroutine
        // begins.
        this.isLoading.setValue(bool);
        androidx.compose.runtime.MutableState submittingState = this.isSubmitting;
        submittingState.setValue(bool);
        androidx.compose.runtime.MutableState mutableState = this.errorState;
        androidx.compose.runtime.MutableState mutableState2 = this.successState;
        Function1 function1 = this.onResult;
        ViewOncePhotoLoader viewOncePhotoLoader = new ViewOncePhotoLoader(function1, mutableState, mutableState2, submittingState, null);
        // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT start
        // schedules the loader at once. Cancelling the scope cancels the loader.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, viewOncePhotoLoader);
        return Unit.INSTANCE;
    }
}
