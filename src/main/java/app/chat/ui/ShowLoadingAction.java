package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowLoadingAction implements Function0 {
    public final y9.c_2 scope;
    public final E0.q0_2 isLoading;
    public final E0.q0_2 isSubmitting;
    public final Function1 onResult;
    public final E0.q0_2 errorState;
    public final E0.q0_2 successState;

    public ShowLoadingAction(y9.c_2 coroutineScope, E0.q0_2 loadingState, E0.q0_2 submittingState, Function1 function1, E0.q0_2 mutableState, E0.q0_2 mutableState2) {
        this.scope = coroutineScope;
        this.isLoading = loadingState;
        this.isSubmitting = submittingState;
        this.onResult = function1;
        this.errorState = mutableState;
        this.successState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both flags are set before the loader is handed off, so the UI shows busy at once.
        Boolean bool = Boolean.TRUE;
        this.isLoading.setValue(bool);
        E0.q0_2 submittingState = this.isSubmitting;
        submittingState.setValue(bool);
        E0.q0_2 mutableState = this.errorState;
        E0.q0_2 mutableState2 = this.successState;
        Function1 function1 = this.onResult;
        // The loader gets submittingState but not isLoading.
        ViewOncePhotoLoader viewOncePhotoLoader = new ViewOncePhotoLoader(function1, mutableState, mutableState2, submittingState, null);
        C5.g_2.y(this.scope, null, null, viewOncePhotoLoader, 3);
        return Unit.INSTANCE;
    }
}
