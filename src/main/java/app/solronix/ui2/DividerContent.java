package app.solronix.ui2;

import functions.Function2;
import material.ColorScheme;
import material.ColorSchemeLocal;
import material.LabelText;
import app.ui.platform.Composer;
import runtime2.UnitValue;
import ui.Modifier;
import vector.ImageVector;

/**
 * Icon content for the captured vector.
 */
public final class DividerContent implements Function2 {

    public final ImageVector imageVector;

    public DividerContent(ImageVector imageVector) {
        this.imageVector = imageVector;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Low two bits equal to 2 with composer.t() true means only composer.x() runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.t()) {
            composer.x();
        } else {
            // The colour is looked up on every run, so it follows the current ColorSchemeLocal
            // value.
            long color = ((ColorScheme) composer.L(ColorSchemeLocal.colorScheme)).d;
            LabelText.icon(this.imageVector, null, androidx.compose.foundation.layout.f_2.f(Modifier.Companion.a, 10), color, composer, 432, 0);
        }
        return UnitValue.INSTANCE;
    }
}
