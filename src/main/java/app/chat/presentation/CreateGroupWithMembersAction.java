/*
 * Sets one MutableState by kind: null for kind 0, TRUE for kind 1, and FALSE for any other kind.
 * No branch reads the current value, so calling it again gives the same result. Returns Unit.
 */
package app.chat.presentation;

import app.solronix.ui2.CategoryLabels;




import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class CreateGroupWithMembersAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public CreateGroupWithMembersAction(MutableState mutableState, int i) {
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
                mutableState.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            // The default covers every kind above 1.
            default:
                Object obj = CategoryLabels.DEFAULT;
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
