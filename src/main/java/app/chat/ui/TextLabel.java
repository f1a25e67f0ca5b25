/*
 * Composable content lambda that shows a fixed string as full-width body-medium text with 12 units
 * of padding, skipping when Compose reports no change.
 */
package app.chat.ui;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.text.TextStyle;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TextLabel implements Function2 {
    public final String text;
    public TextLabel(String text) { this.text = text; }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
        else {
            androidx.compose.ui.Modifier modifier = app.ui.layout.LayoutModifiers.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 12);
            // The style is read from LocalTypography during composition, so a typography change in
            // the theme recomposes this text. DetailLabel uses the same layout with bodySmall.
            TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
            app.ui.material.TextKt.Text(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532);
        }
        return UnitValue.INSTANCE;
    }
}
