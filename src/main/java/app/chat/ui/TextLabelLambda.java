/*
 * Draws the captured string as a small label: the label-medium typography and the onSurface color
 * come from the current Material theme, read through the composer's composition locals, and the
 * text gets fixed padding. When the low mask bits equal 2 and the composer is skipping, it skips
 * instead and reads no theme values.
 */
package app.chat.ui;

import androidx.compose.material3.Typography;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TextLabelLambda implements Function2 {
    public final String $text;

    public TextLabelLambda(String str) {
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int defaultsInvalid$iv = ((Number) obj2).intValue();
        if ((defaultsInvalid$iv & 3) != 2 || !composer.getSkipping()) {
            // Consuming the locals inside the render branch means a theme change recomposes this
            // label with the new style and color.
            Typography typography$iv = (Typography) composer.consume(TypographyKt.getLocalTypography());
            long textColor = app.ui.bridge.ColorSchemeBridge.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
            androidx.compose.ui.Modifier modifier = app.ui.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, 4, 1);
            app.ui.material.TextKt.Text(this.$text, modifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography$iv.getLabelMedium(), composer, 48, 0, 65528);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
