/*
 * A no-argument action that sends a fixed route string to the navigate callback. Kind 0 sends
 * "daily/splits", and every other kind sends "gaga_calls".
 */
package app.solronix.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeepLinkAction implements Function0 {
    public final int kind;
    public final Function1 navigate;

    public DeepLinkAction(int i, Function1 function1) {
        this.kind = i;
        this.navigate = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.navigate.invoke("daily/splits");
                break;
            // Any non-zero kind, negatives included, falls here rather than failing.
            default:
                this.navigate.invoke("gaga_calls");
                break;
        }
        return Unit.INSTANCE;
    }
}
