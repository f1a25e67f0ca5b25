/*
 * Coroutine body for the delete account screen that reads the SettingsUiState held in stateHolder
 * and completes without suspending. The scope holder and the state are captured at construction;
 * create copies them into a fresh instance, and invoke chains create with invokeSuspend, so every
 * run starts from a new object with the same captures.
 */
package app.settings;

import app.ui.window.ScopeHolder;

/**
 * Effect of the delete account screen that checks whether a deletion was requested.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.feature.settings.presentation.SettingsSubScreensKt$DeleteAccountSettingsScreen$1$1", f = "SettingsSubScreens.kt", l = {}, m = "invokeSuspend")
public final class DeleteAccountEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScopeHolder scope;
    public final androidx.compose.runtime.MutableState stateHolder;

    public DeleteAccountEffect(ScopeHolder scope, androidx.compose.runtime.MutableState stateHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.stateHolder = stateHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object arg, kotlin.coroutines.Continuation<?> continuation) {
        // A new instance per call keeps one run's state apart from another; the first argument is
        // ignored and only the continuation is new.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeleteAccountEffect(scope, stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument must be a CoroutineScope; another type fails on this cast.
        return ((DeleteAccountEffect) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here before any state is read, so the rest of the
        // body runs only on success.
        kotlin.ResultKt.throwOnFailure(result);
        int labelIndex = ClipboardLabels.DEFAULT_INDEX;
        if (((SettingsUiState) stateHolder.getValue()).deleteRequested) {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
