/*
 * Composable content that renders the stored string as a single Text with every styling parameter
 * left at its default. It skips drawing again when no argument changed and the composer may skip.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {

    public final String text;

    public ProgressContent(String text) {
        this.text = text;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.ui.material.TextKt.Text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return UnitValue.INSTANCE;
    }
}
