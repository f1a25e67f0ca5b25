/*
 * Writes a value into one MutableState chosen by kind: the string "block", FALSE, null, or a
 * toggled StickerMode. The state's type must match what the chosen kind writes, and each call
 * returns Unit.
 */
package app.chat.presentation;

import app.chat.ui.StickerMode;



import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ChoiceStateLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public ChoiceStateLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 3 and the default both clear the state to null.
        switch (this.kind) {
            case 0:
                this.state.setValue("block");
                return UnitValue.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 2:
                MutableState mutableState = this.state;
                // Kind 2 toggles: DOODLE becomes NONE, and any other mode, NONE included, becomes
                // DOODLE.
                StickerMode stickerMode = (StickerMode) mutableState.getValue();
                StickerMode stickerMode2 = StickerMode.DOODLE;
                mutableState.setValue(stickerMode == stickerMode2 ? StickerMode.NONE : stickerMode2);
                return UnitValue.INSTANCE;
            case 3:
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            default:
                this.state.setValue(null);
                return UnitValue.INSTANCE;
        }
    }
}
