/*
 * Click action with three variants chosen by kind. It either runs the wrapped action only while a
 * Boolean state is false, or collapses a menu through one of two setExpanded helpers and then runs
 * the action.
 */
package app.chat.ui;

import app.chat.ui2.ConversationMenuKt;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState state;
    public ConditionalAction(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // Kind 0 gates on the state: while it holds true the click does nothing, and
                // unboxing throws if the state holds null.
                if (!((Boolean)state.getValue()).booleanValue()) { action.invoke(); }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ChatInputContent.setExpanded(state, false);
                action.invoke();
                return UnitValue.INSTANCE;
            }
            // Any kind other than 0 and 1 uses ConversationMenuKt's setter.
            default: {
                ConversationMenuKt.setExpanded(state, false);
                action.invoke();
                return UnitValue.INSTANCE;
            }
        }
    }
}
