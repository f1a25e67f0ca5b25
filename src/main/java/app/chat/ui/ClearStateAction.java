/*
 * Click action that first collapses a menu by writing false through one of two setExpanded
 * helpers, then runs the wrapped action.
 */
package app.chat.ui;

import app.chat.ui2.ConversationMenuKt;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {
    public final Function0 action;
    public final MutableState state;
    public final int kind;
    public ClearStateAction(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses ChatInputContent's setter, and any other kind uses ConversationMenuKt's. The
        // state is written before the action, so the menu is collapsed even if the action throws.
        switch (kind) {
            case 0: {
                ChatInputContent.setExpanded(state, false);
                action.invoke();
                return UnitValue.INSTANCE;
            }
            default: {
                ConversationMenuKt.setExpanded(state, false);
                action.invoke();
                return UnitValue.INSTANCE;
            }
        }
    }
}
