package app.wallet.address;

import E0.q0_2;

import app.solronix.core.model.CoinActivity;

/**
 * One-step effect with no suspension point: it resets the wallet screen states each time it runs.
 */
@Z8.e_2(c = "app.solronix.feature.wallet.WalletScreenKt$WalletScreen$2$1", f = "WalletScreen.kt", l = {}, m = "invokeSuspend")
public final class WalletScreenResetEffect extends Z8.i_2 implements h9.p_2 {
    public final q0_2<String> activityHistoryState;
    public final q0_2<CoinActivity> editActivityState;

    public final q0_2<String> showEditActivitySheetState;

    public WalletScreenResetEffect(q0_2<String> activityHistoryState, q0_2<CoinActivity> editActivityState, q0_2<String> showEditActivitySheetState, X8.e_2<? super WalletScreenResetEffect> continuation) {
        super(2, (X8.e_2) continuation);
        this.activityHistoryState = activityHistoryState;
        this.editActivityState = editActivityState;
        this.showEditActivitySheetState = showEditActivitySheetState;
    }

    @Override
    public final X8.e_2<T8.E_2> create(Object obj, X8.e_2<?> continuation) {
        return (X8.e_2<T8.E_2>) (X8.e_2) new WalletScreenResetEffect(this.activityHistoryState, this.editActivityState, this.showEditActivitySheetState, (X8.e_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y8.a_2 coroutineSingletons = Y8.a_2.COROUTINE_SUSPENDED;
        T8.q_2.b(obj);
        // The first two states are cleared to null; the third is set to the literal "All", not
        // null.
        this.activityHistoryState.setValue(null);
        this.editActivityState.setValue(null);
        this.showEditActivitySheetState.setValue("All");
        return T8.E_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a fresh instance through create, so no state carries over between
        // runs.
        return ((WalletScreenResetEffect) (Object) create((t9.I_2) obj, (X8.e_2) obj2)).invokeSuspend(T8.E_2.a);
    }
}
