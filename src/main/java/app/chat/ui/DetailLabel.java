/*
 * Composable content lambda that shows the translated text of a TranslateResult as a full-width,
 * body-small label with 12 units of padding. A dash replaces blank text.
 */
package app.chat.ui;

import providers.TranslateResult;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.text.TextStyle;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DetailLabel implements Function2 {
    public final TranslateResult result;
    public DetailLabel(TranslateResult result) { this.result = result; }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When Compose reports no change and skipping is allowed, the existing label is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
        else {
            String text = result.translated;
            // isBlank also counts whitespace-only text as blank, so a translation of "  " shows
            // the dash too.
            String displayText = kotlin.text.StringsKt.isBlank(text) ? "—" : text;
            androidx.compose.ui.Modifier modifier = app.ui.layout.LayoutModifiers.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 12);
            TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
            // The style passed here overrides Text's default. The other null and zero arguments
            // are left to Text's defaults through the trailing masks.
            app.ui.material.TextKt.Text(displayText, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532);
        }
        return UnitValue.INSTANCE;
    }
}
