package groups;

import app.solronix.friends.StateUtils;



import runtime2.UnitValue;

/**
 * Same contract as ClearFlagThenRun. The flag is cleared to false, then next runs, for every kind;
 * only the clearing call differs.
 */
public final class ClearFlagThenRunAlt implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 next;
    public final androidx.compose.runtime.MutableState flag;

    public ClearFlagThenRunAlt(kotlin.jvm.functions.Function0 next, androidx.compose.runtime.MutableState flag, int kind) {
        this.kind = kind;
        this.next = next;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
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
