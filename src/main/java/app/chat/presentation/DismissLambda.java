/*
 * Turns off a boolean state and then runs the dismiss callback. Kind 0 goes through
 * setShowEmojiPicker, and any other kind through StateUtils.setFlag, both with false.
 */
package app.chat.presentation;

import app.solronix.friends.StateUtils;



import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class DismissLambda implements Function0 {
    public final int kind;
    public final Function0 onDismiss;
    public final MutableState state;

    public DismissLambda(Function0 function0, MutableState mutableState, int i) {
        this.kind = i;
        this.onDismiss = function0;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is written before onDismiss runs, so the callback already sees it off.
                ChatComposablesKt.setShowEmojiPicker(this.state, false);
                this.onDismiss.invoke();
                return UnitValue.INSTANCE;
            default:
                StateUtils.setFlag(this.state, false);
                this.onDismiss.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
