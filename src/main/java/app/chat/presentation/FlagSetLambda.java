/*
 * Writes a constant into one MutableState by kind. Kinds 0, 1, 4, 5 and 6 write FALSE, kinds 2, 3
 * and the default write null, and kind 7 writes TRUE. ComposableLambda creates kinds 0, 3 and 6 as
 * its button click handlers. Each call overwrites without reading and returns Unit.
 */
package app.chat.presentation;

import app.settings.ClipboardLabels;




import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class FlagSetLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public FlagSetLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        // Several kinds write the same value, but callers pick a kind number, so renumbering
        // changes behaviour at every place the lambda is built.
        switch (this.kind) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 1:
                kotlin.text.Regex pattern = ChatComposablesKt.MAP_LINK_PATTERN;
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 2:
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
            case 3:
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 7:
                int i = ClipboardLabels.DEFAULT_INDEX;
                // Kind 7 is the only branch that writes TRUE.
                mutableState.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            default:
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
        }
    }
}
