/*
 * Composable content lambda that draws a stored vector icon, padded by 10 and tinted with the
 * onPrimaryContainer colour read from the current Material 3 colour scheme.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;

public final class DividerContent implements Function2 {

    public final ImageVector imageVector;

    public DividerContent(ImageVector imageVector) {
        this.imageVector = imageVector;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits equal 2, no argument changed. If the composer is also allowed to
        // skip, the previous output is kept and the icon is not drawn again.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long color = app.ui.bridge.ColorSchemeBridge.onPrimaryContainer(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));
            app.ui.material.LabelText.Icon(this.imageVector, null, app.ui.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, 10), color, composer, 432, 0);
        }
        return UnitValue.INSTANCE;
    }
}
