package app.solronix.ui2;

public final class NavigateRouteAction implements h9.a_2 {

    public final int variant;

    public final h9.l_2 navigate;

    public NavigateRouteAction(int variant, h9.l_2 navigate) {
        this.variant = variant;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke() {
        // Variant 0 opens "daily/workspace"; every other value, not just 1, opens
        // "gaga_missed_calls".
        switch (this.variant) {
            case 0:
                this.navigate.invoke("daily/workspace");
                return T8.E_2.a;
            default:
                this.navigate.invoke("gaga_missed_calls");
                return T8.E_2.a;
        }
    }
}
