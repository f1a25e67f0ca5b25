/*
 * Resets one MutableState to an empty value picked by kind. Kinds 0, 1, 3 and 5 write null, kind 2
 * and the default write FALSE, and kind 4 writes an empty list. Each call writes without reading
 * the current value and returns Unit.
 */
package app.chat.presentation;





import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ClearStateLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public ClearStateLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                kotlin.text.Regex pattern = ChatComposablesKt.MAP_LINK_PATTERN;
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
            case 1:
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 3:
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
            case 4:
                // Kind 4 writes an empty list instead of null, so readers can iterate it without a
                // null check.
                mutableState.setValue(kotlin.collections.CollectionsKt.emptyList());
                return UnitValue.INSTANCE;
            case 5:
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
            default:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
