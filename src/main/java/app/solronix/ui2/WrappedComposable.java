/*
 * Adapts one of two composables to a two-argument function, with the constructor used fixing mode.
 * The (Function0, Function2) form renders ScreenHelpers.WrappedSection, and the (String,
 * Function0) form renders ProfileScreenKt.WebContentSheet.
 */
package app.solronix.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import profile.ProfileScreenKt;

public final class WrappedComposable implements Function2 {
    public final Function0 action;
    public final Object content;
    public final int mode;

    /**
     * This constructor always sets mode to 0; the trailing int does not affect it.
     */
    public WrappedComposable(Function0 function0, Function2 function2, int i) {
        this.mode = 0;
        this.action = function0;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        E0.k_2 composer = (E0.k_2) obj;
        switch (this.mode) {
            case 0:
                ScreenHelpers.WrappedSection(this.action, (Function2) this.content, composer, A0.a2_2.o(7));
                return Unit.INSTANCE;
            default:
                // Only reachable through the String constructor, which sets mode 1, so the cast of
                // content back to String holds.
                int changedFlags = A0.a2_2.o(49);
                ProfileScreenKt.WebContentSheet((String) this.content, this.action, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }

    public WrappedComposable(String str, Function0 function0, int i) {
        this.mode = 1;
        this.content = str;
        this.action = function0;
    }
}
