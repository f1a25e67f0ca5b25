package app.wallet.address;

import E0.q0_2;

import app.solronix.core.model.ExternalWallet;

/**
 * One-step effect with no suspension point that returns every external wallet dialog state to its
 * idle value whenever it runs.
 */
@Z8.e_2(c = "app.solronix.feature.wallet.ExternalWalletScreenKt$ExternalWalletScreen$1$1", f = "ExternalWalletScreen.kt", l = {}, m = "invokeSuspend")
public final class ExternalWalletScreenResetEffect extends Z8.i_2 implements h9.p_2 {
    public final q0_2<String> createErrorState;
    public final q0_2<ExternalWallet> pendingWalletState;

    public final q0_2<Boolean> removeWalletState;

    public final q0_2<ExternalWallet> selectedWalletState;
    public final q0_2<ExternalWallet> showSheetState;

    public ExternalWalletScreenResetEffect(q0_2<Boolean> removeWalletState, q0_2<ExternalWallet> selectedWalletState, q0_2<ExternalWallet> pendingWalletState, q0_2<ExternalWallet> showSheetState, q0_2<String> createErrorState, X8.e_2<? super ExternalWalletScreenResetEffect> continuation) {
        super(2, (X8.e_2) continuation);
        this.removeWalletState = removeWalletState;
        this.selectedWalletState = selectedWalletState;
        this.pendingWalletState = pendingWalletState;
        this.showSheetState = showSheetState;
        this.createErrorState = createErrorState;
    }

    @Override
    public final X8.e_2<T8.E_2> create(Object obj, X8.e_2<?> continuation) {
        return (X8.e_2<T8.E_2>) (X8.e_2) new ExternalWalletScreenResetEffect(this.removeWalletState, this.selectedWalletState, this.pendingWalletState, this.showSheetState, this.createErrorState, (X8.e_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y8.a_2 coroutineSingletons = Y8.a_2.COROUTINE_SUSPENDED;
        T8.q_2.b(obj);
        // The Boolean flag is reset to FALSE rather than null; the three wallet states and the
        // error text are cleared to null.
        this.removeWalletState.setValue(Boolean.FALSE);
        this.selectedWalletState.setValue(null);
        this.pendingWalletState.setValue(null);
        this.showSheetState.setValue(null);
        this.createErrorState.setValue(null);
        return T8.E_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a fresh instance through create, so repeated runs never share state.
        return ((ExternalWalletScreenResetEffect) (Object) create((t9.I_2) obj, (X8.e_2) obj2)).invokeSuspend(T8.E_2.a);
    }
}
