/*
 * Callback that writes a Boolean into a captured state: variants 0 and 1 set true, and every other
 * variant sets false.
 */
package app.solronix.ui2;

public final class ResetFlagAction implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final androidx.compose.runtime.MutableState flag;

    public ResetFlagAction(androidx.compose.runtime.MutableState flag, int variant) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Reading the placeholder field loads ActiveCallScreenKt before the write.
                Object placeholder = ActiveCallScreenKt.placeholder;
                this.flag.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Object placeholder = ActiveCallScreenKt.placeholder;
                this.flag.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Unlike FlagSetterAction's default branch, this writes false rather than null, so
                // the state never becomes null here.
                this.flag.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
