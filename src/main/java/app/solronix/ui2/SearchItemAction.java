/*
 * Holds everything needed to submit an item and, on click, hands exactly one task to the chat view
 * model's launchAction.
 */
package app.solronix.ui2;

import app.calls2.StateResetAction2;
import app.solronix.core.model.ShoppingItem;
import runtime2.UnitValue;
import screens.NavigatorCallback;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SearchItemAction implements Function0 {

    public final ShoppingItem item;

    public final ChatInteractor viewModel;

    public final String text;

    public final androidx.navigation.NavController navigator;

    public final MutableState state;

    /**
     * state is used only by the update path and navigator only by the create path.
     */
    public SearchItemAction(ShoppingItem item, ChatInteractor viewModel, String text, androidx.navigation.NavController navigator, androidx.compose.runtime.MutableState state) {
        this.item = item;
        this.viewModel = viewModel;
        this.text = text;
        this.navigator = navigator;
        this.state = state;
    }

    public final Object invoke() {
        ChatInteractor viewModel = this.viewModel;
        ShoppingItem item = this.item;
        // Without an item a new one is created from the text, otherwise the given item is updated.
        if (item == null) {
            // Creation gets a NavigatorCallback over the navigator, and the update path gets a
            // StateResetAction2 over the item state. Each task receives its callback and a null
            // continuation.
            viewModel.launchAction(new CreateItemTask(viewModel, this.text, new NavigatorCallback(this.navigator, 1), null));
        } else {
            viewModel.launchAction(new UpdateItemTask(viewModel, item, new StateResetAction2(this.state, 3), null));
        }
        return UnitValue.INSTANCE;
    }
}
