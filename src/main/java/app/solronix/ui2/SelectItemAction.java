/*
 * Click handler that selects the captured item. On each call it turns the shared Boolean flag off
 * and then writes the item into the item state, in that order.
 */
package app.solronix.ui2;

import app.solronix.core.model.ShoppingItem;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SelectItemAction implements Function0 {

    public final ShoppingItem item;

    public final MutableState<Boolean> flagState;

    public final MutableState<ShoppingItem> itemState;

    public SelectItemAction(ShoppingItem item, MutableState<Boolean> flagState, MutableState<ShoppingItem> itemState) {
        this.item = item;
        this.flagState = flagState;
        this.itemState = itemState;
    }

    public final Object invoke() {
        this.flagState.setValue(Boolean.FALSE);
        Object unused = CategoryLabels.marker;
        this.itemState.setValue(this.item);
        return UnitValue.INSTANCE;
    }
}
