package app.chat.ui;

import app.ui.material.AppTypography;
import app.ui.material.ColorScheme;
import app.ui.material.ColorSchemeLocal;
import app.ui.material.LocalAppTypography;
import runtime2.UnitValue;

public final class TextLabelLambda implements kotlin.jvm.functions.Function2 {
    public final String $text;

    public TextLabelLambda(String str) {
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int defaultsInvalid$iv = ((Number) obj2).intValue();
        // The label is skipped only when the low two bits equal 2 and the composer also reports it
        // can skip.
        if ((defaultsInvalid$iv & 3) != 2 || !composer.getSkipping()) {
            AppTypography typography$iv = (AppTypography) composer.consume(LocalAppTypography.INSTANCE);
            // Color and typography are read from the composition locals on every run, so a theme
            // change reaches the label.
            long textColor = ((ColorScheme) composer.consume(ColorSchemeLocal.INSTANCE)).textColor;
            androidx.compose.ui.Modifier modifier = app.ui.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, 4, 1);
            app.ui.material.TextKt.Text(this.$text, modifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography$iv.textStyle, composer, 48, 0, 65528);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
