/*
 * Runs a wrapped action after hiding part of the UI. Variant 0 collapses the menu through
 * CallHistoryKt.setMenuExpanded; any other variant closes the emoji picker through
 * ChatComposablesKt.setShowEmojiPicker.
 */
package app.calls2;

import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class HideThenRunAction implements Function0 {
    public final /* synthetic */ Function0 action;
    public final /* synthetic */ MutableState state;
    public final /* synthetic */ int variant;

    public /* synthetic */ HideThenRunAction(Function0 function0, MutableState mutableState, int i) {
        this.variant = i;
        this.action = function0;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state is set to false first, so the action runs with the menu already
                // collapsed and can reopen it if it needs to.
                CallHistoryKt.setMenuExpanded(this.state, false);
                this.action.invoke();
                break;
            default:
                app.chat.presentation.ChatComposablesKt.setShowEmojiPicker(this.state, false);
                this.action.invoke();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
