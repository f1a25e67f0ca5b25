/*
 * Re-runs the SelectionIcon composable with the captured selected flag each time the composer
 * invokes it, passing a changed mask rebuilt from 1 rather than taken from the incoming integer.
 */
package app.chat.ui;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class BooleanSetterLambda implements Function2 {
    public final boolean $selected;

    public BooleanSetterLambda(boolean z, int i) {
        this.$selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Unboxing fails fast on a null argument; the value itself is not used.
        num.intValue();
        int changed$iv = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        MessageContentKt.SelectionIcon(this.$selected, composer, changed$iv);
        return UnitValue.INSTANCE;
    }
}
