/*
 * Callback that sets a shared boolean state to false and then runs a follow-up action; kind
 * decides which path writes the flag.
 */
package groups;

import app.solronix.friends.StateUtils;



import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ClearFlagThenRunAlt implements Function0 {
    public final int kind;
    public final Function0 next;
    public final MutableState flag;

    public ClearFlagThenRunAlt(Function0 next, MutableState flag, int kind) {
        this.kind = kind;
        this.next = next;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // The flag is written first in each branch, so next observes false; kind 0 calls setValue
        // on the state and every other kind calls StateUtils.setFlag.
        switch (this.kind) {
            case 0: {
                this.flag.setValue(Boolean.FALSE);
                this.next.invoke();
                return UnitValue.INSTANCE;
            }
            default: {
                StateUtils.setFlag(this.flag, false);
                this.next.invoke();
                return UnitValue.INSTANCE;
            }
        }
    }
}
