/*
 * Click handler that first writes false into a boolean UI state and then calls the wrapped
 * callback; kind 0 goes through SelectionDispatcher.setSelected, any other kind through
 * ConversationMenuKt.setExpanded.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.chat.ui2.ConversationMenuKt;

public final class ResetAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState state;

    public ResetAction(Function0 function0, MutableState mutableState, int kind) {
        this.kind = kind;
        this.action = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SelectionDispatcher.setSelected(this.state, false);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                // Same order as kind 0: the menu is collapsed before the callback, so anything the
                // callback reads already reflects the collapse.
                ConversationMenuKt.setExpanded(this.state, false);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
