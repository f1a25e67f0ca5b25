package app.solronix.ui2;

import app.solronix.core.model.ShoppingItem;

public final class CallFilterContent implements h9.p_2 {

    public final ChatInteractor interactor;

    public final E0.q0_2<Boolean> sheetVisible;

    public final E0.q0_2<ShoppingItem> editingItem;

    public final E0.q0_2 uiState;

    public CallFilterContent(ChatInteractor interactor, E0.q0_2 sheetVisible, E0.q0_2 editingItem, E0.q0_2 uiState) {
        this.interactor = interactor;
        this.sheetVisible = sheetVisible;
        this.editingItem = editingItem;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        E0.k_2 composer = (E0.k_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        if ((flags & 3) != 2 || !composer.t()) {
            composer.K(-650482579);
            ChatInteractor interactor = this.interactor;
            // Only interactor is part of the cache key; sheetVisible and editingItem come from the
            // first build and stay fixed until interactor changes.
            boolean changed = composer.l(interactor);
            E0.q0_2<Boolean> sheetVisible = this.sheetVisible;
            Object cached = composer.g();
            if (changed || cached == E0.k_2.a_2.a) {
                // Variant 0 makes the action hide the sheet, clear editingItem and cancel editing,
                // in that order.
                cached = new ShowCallsAction(interactor, sheetVisible, this.editingItem, 0);
                composer.D(cached);
            }
            h9.a_2 onClick = (h9.a_2) cached;
            composer.C();
            // Enabled only while the state is not busy.
            A0.f0_2.d(onClick, null, !((DailyUiState) this.uiState.getValue()).busy, null, null, null, ListScreenLambdas.cancelSheetButton, composer, 805306368, 506);
            return T8.E_2.a;
        }
        composer.x();
        return T8.E_2.a;
    }
}
