package app.settings;

import app.ui.window.ScopeHolder;

/**
 * Effect of the delete account screen that checks whether a deletion was requested.
 */
@Z8.e_2(c = "app.solronix.feature.settings.presentation.SettingsSubScreensKt$DeleteAccountSettingsScreen$1$1", f = "SettingsSubScreens.kt", l = {}, m = "invokeSuspend")
public final class DeleteAccountEffect extends Z8.i_2 implements h9.p_2 {
    public final ScopeHolder scope;
    public final E0.q0_2 stateHolder;

    public DeleteAccountEffect(ScopeHolder scope, E0.q0_2 stateHolder, X8.e_2 continuation) {
        super(2, continuation);
        this.scope = scope;
        this.stateHolder = stateHolder;
    }

    @Override
    public final X8.e_2<T8.E_2> create(Object arg, X8.e_2<?> continuation) {
        // Each call returns a fresh instance that shares scope and stateHolder but is bound to the
        // new continuation.
        return (X8.e_2<T8.E_2>) (X8.e_2) new DeleteAccountEffect(scope, stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The current instance is never run itself: a new one is built through create and started
        // with Unit as its result.
        return ((DeleteAccountEffect) (Object) create((t9.I_2) coroutineScope, (X8.e_2) continuation)).invokeSuspend(T8.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Y8.a_2 suspended = Y8.a_2.COROUTINE_SUSPENDED;
        T8.q_2.b(result);
        int labelIndex = ClipboardLabels.labelKey;
        // stateHolder must hold a SettingsUiState, otherwise the cast throws.
        if (((SettingsUiState) stateHolder.getValue()).deleteRequested) {
            T8.E_2 unit = T8.E_2.a;
        }
        return T8.E_2.a;
    }
}
