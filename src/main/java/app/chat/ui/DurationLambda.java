/*
 * Re-runs ForwardedLabel with the captured long each time the composer invokes it, rebuilding the
 * changed mask from 1; the incoming integer is only unboxed.
 */
package app.chat.ui;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DurationLambda implements Function2 {
    public final long $duration;

    public DurationLambda(long j, int i) {
        this.$duration = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        int changed$iv = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        MessageContentKt.ForwardedLabel(this.$duration, composer, changed$iv);
        return UnitValue.INSTANCE;
    }
}
