/*
 * Click handler that launches a ShareShoppingListContinuation through the chat view model. It
 * passes the captured text and user, a false flag, and a PairResetAction over both captured states
 * as the completion callback.
 */
package app.solronix.ui2;

import app.calls2.PairResetAction;
import app.solronix.core.model.User;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SendMessageAction implements Function0 {

    public final ChatInteractor viewModel;

    public final String text;

    public final MutableState firstState;

    public final User user;
    public final MutableState secondState;

    public SendMessageAction(ChatInteractor viewModel, String text, User user, MutableState firstState, MutableState secondState) {
        this.viewModel = viewModel;
        this.text = text;
        this.user = user;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    public final Object invoke() {
        // A new reset action is built on every click, so each launch carries its own callback.
        PairResetAction onDone = new PairResetAction(this.firstState, this.secondState, 2);
        ChatInteractor viewModel = this.viewModel;
        viewModel.launchAction(new ShareShoppingListContinuation(viewModel, this.text, this.user, false, onDone, null));
        return UnitValue.INSTANCE;
    }
}
