/*
 * A no-argument action that runs one of three captured operations, picked by variant: invoke a
 * message callback with an index, select a shop product on an admin view model, or copy one string
 * from a list into a state. The two generic fields hold different types per variant and are cast
 * on use, so the constructor arguments must match the chosen variant.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import app.solronix.ui2.AdminViewModel;
import app.solronix.ui2.MarketplaceScreen;
import app.solronix.ui2.ShopProduct;
import java.util.List;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function0 {
    public final int variant;
    public final Object $item;
    public final Object $query;
    public final int $index;

    /**
     * Argument order is item, index, variant, query; a variant other than 0 or 1 falls to the list
     * branch.
     */
    public DispatchAction(Object obj, int i, int i2, Object obj2) {
        this.variant = i2;
        this.$item = obj;
        this.$query = obj2;
        this.$index = i;
    }

    /**
     * Always builds the list variant, 2.
     */
    public DispatchAction(List list, int i, MutableState mutableState) {
        this.variant = 2;
        this.$item = list;
        this.$index = i;
        this.$query = mutableState;
    }

    @Override
    public final Object invoke() {
        int currentMode;
        switch (this.variant) {
            case 0:
                ((Function2) this.$item).invoke((Message) this.$query, Integer.valueOf(this.$index));
                break;
            case 1:
                // Variant 1 passes the index shifted by one, so a product at index 0 is selected
                // as 1.
                String id = ((ShopProduct) this.$query).id;
                ((AdminViewModel) this.$item).selectItem(this.$index + 1, id);
                break;
            default:
                // Throws IndexOutOfBoundsException when the index is outside the list.
                String it = (String) ((List) this.$item).get(this.$index);
                currentMode = MarketplaceScreen.initialFlags;
                ((MutableState) this.$query).setValue(it);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
