/*
 * Callback that passes a fixed route string to a navigate function. Variant 0 targets the daily
 * workspace route and any other variant targets the missed-calls route.
 */
package app.solronix.ui2;

public final class NavigateRouteAction implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final kotlin.jvm.functions.Function1 navigate;

    public NavigateRouteAction(int variant, kotlin.jvm.functions.Function1 navigate) {
        this.variant = variant;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Only variant 0 lands here; 1, 2 or any other value take the default route below.
                this.navigate.invoke("daily/workspace");
                return kotlin.Unit.INSTANCE;
            default:
                this.navigate.invoke("gaga_missed_calls");
                return kotlin.Unit.INSTANCE;
        }
    }
}
