/*
 * Draws one text line made of the captured direction's label and a seconds count. It skips drawing
 * when Compose reports that nothing needs redrawing.
 */
package app.calls2;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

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
        // When the low two bits of the flags equal 2 and the composer is skipping, the group is
        // skipped and the text already shown stays.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // With a label L and 65 seconds, the text reads "L (65)"; the count is printed as a
            // raw number, not as minutes and seconds.
            app.ui.material.TextKt.Text(new StringBuilder().append(this.$session.label).append(" (").append(this.$durationSeconds).append(")").toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return UnitValue.INSTANCE;
    }
}
