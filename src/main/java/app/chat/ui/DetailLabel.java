package app.chat.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import providers.TranslateResult;
import app.text.StringUtils;
import app.ui.material.AppTypography;
import app.ui.material.LocalAppTypography;
import app.ui.material.TextKt;
import app.ui.modifier.Modifier;
import app.ui.platform.Composer;
import app.ui.text.TextStyle;
import functions.Function2;
import runtime2.UnitValue;

/**
 * Full-width label with padding 12 that shows a translation in the theme's detail style.
 */
public final class DetailLabel implements Function2 {
    public final TranslateResult result;
    public DetailLabel(TranslateResult result) { this.result = result; }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
        else {
            String text = result.translated;
            // A blank translation is shown as a dash, so the label never renders empty.
            String displayText = StringUtils.isBlank(text) ? "—" : text;
            // Padding sits inside the full width. On a 360-wide parent the text gets 336.
            Modifier modifier = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion.INSTANCE, 1.0F), 12);
            TextStyle style = ((AppTypography) composer.consume(LocalAppTypography.current)).detailStyle;
            TextKt.Text(displayText, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65532);
        }
        return UnitValue.INSTANCE;
    }
}
