package app.solronix.ui2;

public final class ResetFlagAction implements h9.a_2 {

    public final int variant;

    public final E0.q0_2 flag;

    public ResetFlagAction(E0.q0_2 flag, int variant) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 both set the flag to TRUE; every other variant sets it to FALSE, never
        // null.
        switch (this.variant) {
            case 0: {
                Object placeholder = ActiveCallScreenKt.placeholder;
                this.flag.setValue(Boolean.TRUE);
                return T8.E_2.a;
            }
            case 1: {
                Object placeholder = ActiveCallScreenKt.placeholder;
                this.flag.setValue(Boolean.TRUE);
                return T8.E_2.a;
            }
            default:
                this.flag.setValue(Boolean.FALSE);
                return T8.E_2.a;
        }
    }
}
