package app.chat.ui;

import app.ui.material.ComposerUtils;
import app.ui.platform.Composer;
import functions.Function2;
import runtime2.UnitValue;

/**
 * Re-runs ForwardedLabel with the captured duration. The int constructor argument is not stored.
 */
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
        // A fixed 1 is passed instead of the incoming value.
        int changed$iv = ComposerUtils.updateChangedFlags(1);
        MessageContentKt.ForwardedLabel(this.$duration, composer, changed$iv);
        return UnitValue.INSTANCE;
    }
}
