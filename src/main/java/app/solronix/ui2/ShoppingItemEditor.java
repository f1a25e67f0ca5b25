package app.solronix.ui2;

import app.solronix.core.model.ShoppingItem;

/**
 * Renders a save button whose click action is cached between runs.
 */
public final class ShoppingItemEditor implements h9.p_2 {

    public final ShoppingItem item;

    public final ChatInteractor interactor;

    public final String listId;

    public final E0.q0_2<String> name;

    public final E0.q0_2<String> quantity;

    public final String category;

    public final E0.q0_2<Boolean> sheetVisible;

    public final E0.q0_2<ShoppingItem> editingItem;

    public final E0.q0_2 uiState;

    public ShoppingItemEditor(ShoppingItem item, ChatInteractor interactor, String listId, E0.q0_2 name, E0.q0_2 quantity, String category, E0.q0_2 sheetVisible, E0.q0_2 editingItem, E0.q0_2 uiState) {
        this.item = item;
        this.interactor = interactor;
        this.listId = listId;
        this.name = name;
        this.quantity = quantity;
        this.category = category;
        this.sheetVisible = sheetVisible;
        this.editingItem = editingItem;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        E0.k_2 composer = (E0.k_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        if ((flags & 3) != 2 || !composer.t()) {
            composer.K(-650494423);
            boolean itemChanged = composer.l(this.item);
            ChatInteractor interactor = this.interactor;
            boolean changed = itemChanged | composer.l(interactor);
            String listId = this.listId;
            boolean changed2 = changed | composer.J(listId);
            E0.y1_2 name = this.name;
            boolean changed3 = changed2 | composer.J(name);
            E0.y1_2 quantity = this.quantity;
            boolean changed4 = changed3 | composer.J(quantity);
            String category = this.category;
            boolean changed5 = changed4 | composer.J(category);
            Object cached = composer.g();
            // The action is rebuilt when item, interactor, listId, name, quantity or category
            // changes; sheetVisible and editingItem alone never trigger a rebuild.
            if (changed5 || cached == E0.k_2.a_2.a) {
                cached = new SaveShoppingItemAction(this.item, interactor, listId, category, this.sheetVisible, this.editingItem, this.name, this.quantity);
                composer.D(cached);
            }
            h9.a_2 onClick = (h9.a_2) cached;
            composer.C();
            E0.q0_2 uiState = this.uiState;
            // Enabled only when the state is not busy and q9.t_2.o0 returns false for both the
            // current name and the current quantity.
            boolean enabled = !((DailyUiState) uiState.getValue()).busy && !q9.t_2.o0((String) name.getValue()) && !q9.t_2.o0((String) quantity.getValue());
            A0.f0_2.d(onClick, null, enabled, null, null, null, M0.b_2.b(1140453278, new SaveButtonLabel(uiState, 0), composer), composer, 805306368, 506);
            return T8.E_2.a;
        }
        composer.x();
        return T8.E_2.a;
    }
}
