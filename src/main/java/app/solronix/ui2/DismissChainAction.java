package app.solronix.ui2;

public final class DismissChainAction implements h9.a_2 {

    public final h9.a_2 onDismiss;

    public final E0.q0_2 confirmVisible;

    public final E0.q0_2 editVisible;

    public final E0.q0_2 addVisible;

    public final E0.q0_2 selectedProduct;

    public DismissChainAction(h9.a_2 onDismiss, E0.q0_2 confirmVisible, E0.q0_2 editVisible, E0.q0_2 addVisible, E0.q0_2 selectedProduct) {
        this.onDismiss = onDismiss;
        this.confirmVisible = confirmVisible;
        this.editVisible = editVisible;
        this.addVisible = addVisible;
        this.selectedProduct = selectedProduct;
    }

    // Closes the topmost open layer; only when nothing is open does the dismiss callback run.
    @Override
    public final Object invoke() {
        int initialFlags = MarketplaceScreen.initialFlags;
        E0.q0_2 confirmVisible = this.confirmVisible;
        // Layers are checked in a fixed order: confirm, edit, add, then the selected product. Each
        // call clears one layer, so repeated calls unwind them one at a time.
        if (((Boolean) confirmVisible.getValue()).booleanValue()) {
            confirmVisible.setValue(Boolean.FALSE);
        } else {
            E0.q0_2 editVisible = this.editVisible;
            if (((Boolean) editVisible.getValue()).booleanValue()) {
                editVisible.setValue(Boolean.FALSE);
            } else {
                E0.q0_2 addVisible = this.addVisible;
                if (((Boolean) addVisible.getValue()).booleanValue()) {
                    addVisible.setValue(Boolean.FALSE);
                } else {
                    E0.q0_2 selectedProduct = this.selectedProduct;
                    if (((ShopProduct) selectedProduct.getValue()) != null) {
                        selectedProduct.setValue(null);
                    } else {
                        // Reached only when all three flags are false and no product is selected.
                        this.onDismiss.invoke();
                    }
                }
            }
        }
        return T8.E_2.a;
    }
}
