/*
 * Callback that clears a shared boolean state and then runs a follow-up action, with kind choosing
 * how the flag is cleared.
 */
package groups;

import app.solronix.friends.StateUtils;



import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ClearFlagThenRun implements Function0 {
    public final int kind;
    public final Function0 next;
    public final MutableState flag;

    public ClearFlagThenRun(Function0 next, MutableState flag, int kind) {
        this.kind = kind;
        this.next = next;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Both branches clear the flag before next runs, so next already sees false; kind 0 writes
        // the MutableState directly and any other kind goes through StateUtils.setFlag.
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
