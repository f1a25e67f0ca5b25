/*
 * Click action that sets a Boolean state to false and then runs the wrapped action. kind chooses
 * how the write is made.
 */
package app.chat.ui;

import app.chat.ui2.ConversationMenuKt;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class DismissAction2 implements Function0 {
    public final Function0 action;
    public final MutableState state;
    public final int kind;
    public DismissAction2(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Kind 0 goes through ChatInputContent.setExpanded, kind 1 writes Boolean.FALSE directly,
        // and any other kind uses ConversationMenuKt.setExpanded. In each case the state is
        // cleared before the action runs.
        switch (kind) {
            case 0: {
                ChatInputContent.setExpanded(state, false);
                action.invoke();
                return UnitValue.INSTANCE;
            }
            case 1: {
                state.setValue(Boolean.FALSE);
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
