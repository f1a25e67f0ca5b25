package app.calls2;

import app.ui.platform.Composer;
import functions.Function2;
import material.TextKt;
import runtime2.UnitValue;
import strings.StringConcat;
import strings.ToStringHelper;

public final class CallTitleContent2 implements Function2 {
    public final CallDirection $session;
    public final int $durationSeconds;

    public CallTitleContent2(CallDirection callDirection, int durationSeconds) {
        this.$session = callDirection;
        this.$durationSeconds = durationSeconds;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The label is followed by the raw seconds in parentheses. For example, label "Voice"
            // with 75 gives "Voice (75)"; the seconds are not converted to minutes.
            TextKt.Text(ToStringHelper.finish(StringConcat.begin(this.$session.label, " ("), this.$durationSeconds, ")"), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return UnitValue.INSTANCE;
    }
}
