package app.solronix.ui2;

import runtime2.UnitValue;

/**
 * Shows the captured text with default text settings.
 */
public final class ProgressContent implements kotlin.jvm.functions.Function2 {

    public final String text;

    public ProgressContent(String text) {
        this.text = text;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Low two bits equal to 2 with composer.t() true means only composer.x() runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.ui.material.TextKt.Text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return UnitValue.INSTANCE;
    }
}
