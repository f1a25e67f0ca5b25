/*
 * Sets one MutableState by kind. Kinds 0, 4 and 6 write TRUE, kinds 2 and 3 write FALSE, kind 5
 * writes the string "UNREAD", and the default writes null. Kind 1 flips a flag and is the only
 * kind that reads the current value. The state's type must suit the kind, and each call returns
 * Unit.
 */
package app.chat.presentation;

import app.chat.ui.PhotoSendScreen;

import app.settings.ClipboardLabels;

import app.solronix.ui2.CategoryLabels;




import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ToggleStateLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleStateLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                kotlin.text.Regex pattern = ChatComposablesKt.MAP_LINK_PATTERN;
                mutableState.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 1:
                // Kind 1 flips the flag read through PhotoSendScreen.readFlag: true becomes FALSE
                // and false becomes TRUE.
                mutableState.setValue(Boolean.valueOf(!PhotoSendScreen.readFlag(mutableState)));
                return UnitValue.INSTANCE;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 3:
                Object obj = CategoryLabels.DEFAULT;
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 4:
                Object obj2 = CategoryLabels.DEFAULT;
                mutableState.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 5:
                // Kind 5 stores the string "UNREAD", so for this kind the state holds a String
                // rather than a Boolean.
                mutableState.setValue("UNREAD");
                return UnitValue.INSTANCE;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            default:
                int i = ClipboardLabels.DEFAULT_INDEX;
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
        }
    }
}
