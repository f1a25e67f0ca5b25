/*
 * Calls AnimatedSection with the captured flag, int, callback and Modifier plus the given
 * Composer. Each invocation rebuilds the call from the stored values and returns Unit.
 */
package app.chat.presentation;





import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagUpdateLambda implements Function2 {
    public final boolean enabled;
    /**
     * Passed straight through as AnimatedSection's second argument; the changed flags are built
     * separately.
     */
    public final int flags;
    public final Function0 onDone;
    public final Modifier holder;

    public FlagUpdateLambda(boolean z, int i, Function0 function0, Modifier modifier, int i2) {
        this.enabled = z;
        this.flags = i;
        this.onDone = function0;
        this.holder = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        boolean z = this.enabled;
        int i = this.flags;
        ChatComposablesKt.AnimatedSection(z, i, this.onDone, this.holder, composer, iUpdateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
