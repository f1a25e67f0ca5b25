/*
 * Sets one MutableState by kind, mostly to open things: TRUE for kind 0, null for kinds 1 and 3,
 * and FALSE for kind 5 and the default. Kinds 2 and 4 go through helper setters with true. No
 * branch reads the state first, and each call returns Unit.
 */
package app.chat.presentation;

import app.chat.ui2.ConversationMenuKt;

import app.settings.ClipboardLabels;




import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ToggleResetLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleResetLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 1:
                kotlin.text.Regex pattern = ChatComposablesKt.MAP_LINK_PATTERN;
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
            case 2:
                // Kind 2 opens the contact picker through writeShowContactPicker with true.
                ChatComposablesKt.writeShowContactPicker(mutableState, true);
                return UnitValue.INSTANCE;
            case 3:
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
            case 4:
                // Kind 4 expands through setExpanded with true, the opposite of ListStateLambda
                // kind 6.
                ConversationMenuKt.setExpanded(mutableState, true);
                return UnitValue.INSTANCE;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            default:
                int i = ClipboardLabels.DEFAULT_INDEX;
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
