/*
 * Click action that applies one fixed update to a MutableState, chosen by variant. Variant 0
 * clears the state to null, 1 and 4 set it to false, and 2 sets it to true. Variant 3 toggles the
 * sticker mode, and any other value clears a flag through HomeScreen.setFlagState.
 */
package app.calls2;

import app.chat.presentation.ChatComposablesKt;
import app.chat.ui.StickerMode;
import app.chat.ui2.HomeScreen;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class StateUpdateAction implements Function0 {
    public final /* synthetic */ MutableState state;
    public final /* synthetic */ int variant;

    public /* synthetic */ StateUpdateAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.variant) {
            case 0:
                mutableState.setValue(null);
                break;
            case 1:
                kotlin.text.Regex pattern = ChatComposablesKt.MAP_LINK_PATTERN;
                mutableState.setValue(Boolean.FALSE);
                break;
            case 2:
                kotlin.text.Regex pattern2 = ChatComposablesKt.MAP_LINK_PATTERN;
                mutableState.setValue(Boolean.TRUE);
                break;
            case 3:
                StickerMode current = (StickerMode) mutableState.getValue();
                StickerMode stickerMode = StickerMode.STICKER;
                // STICKER becomes NONE, while NONE or any other mode becomes STICKER, so repeated
                // clicks alternate between STICKER and NONE.
                mutableState.setValue(current == stickerMode ? StickerMode.NONE : stickerMode);
                break;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                break;
            default:
                HomeScreen.setFlagState(mutableState, false);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
