/*
 * Back or dismiss handler for a layered product screen. It checks four pieces of state in a fixed
 * priority: confirm dialog, edit sheet, add sheet, then selected product. It runs the outer
 * dismiss callback only after all of them are cleared.
 */
package app.solronix.ui2;

public final class DismissChainAction implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function0 onDismiss;

    public final androidx.compose.runtime.MutableState confirmVisible;

    public final androidx.compose.runtime.MutableState editVisible;

    public final androidx.compose.runtime.MutableState addVisible;

    public final androidx.compose.runtime.MutableState selectedProduct;

    public DismissChainAction(kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.MutableState confirmVisible, androidx.compose.runtime.MutableState editVisible, androidx.compose.runtime.MutableState addVisible, androidx.compose.runtime.MutableState selectedProduct) {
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
        androidx.compose.runtime.MutableState confirmVisible = this.confirmVisible;
        // With both confirm and edit visible, the first press clears confirm only and a second
        // press clears edit, so each press undoes exactly one layer.
        if (((Boolean) confirmVisible.getValue()).booleanValue()) {
            confirmVisible.setValue(Boolean.FALSE);
        } else {
            androidx.compose.runtime.MutableState editVisible = this.editVisible;
            if (((Boolean) editVisible.getValue()).booleanValue()) {
                editVisible.setValue(Boolean.FALSE);
            } else {
                androidx.compose.runtime.MutableState addVisible = this.addVisible;
                if (((Boolean) addVisible.getValue()).booleanValue()) {
                    addVisible.setValue(Boolean.FALSE);
                } else {
                    androidx.compose.runtime.MutableState selectedProduct = this.selectedProduct;
                    // The selection is cleared by writing null rather than a flag; the cast
                    // expects the state to hold a ShopProduct or null.
                    if (((ShopProduct) selectedProduct.getValue()) != null) {
                        selectedProduct.setValue(null);
                    } else {
                        // Example: with every layer open, four presses clear confirm, edit, add
                        // and the selection in turn, and the fifth press runs onDismiss.
                        this.onDismiss.invoke();
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
