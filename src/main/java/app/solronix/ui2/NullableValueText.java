/*
 * Composable that renders a value, or an em dash when hasValue is false. The text uses the theme's
 * label-medium style in the on-primary color, with 12 by 10 padding.
 */
package app.solronix.ui2;


public final class NullableValueText implements kotlin.jvm.functions.Function2 {

    public final boolean hasValue;

    public final String value;

    public NullableValueText(boolean hasValue, String value) {
        this.hasValue = hasValue;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // For flags 2 with skipping on, the previous text stays; other flag values redraw it.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            // The flag decides, not a null check. hasValue true with a null value passes null on
            // to Text, and hasValue false ignores any value.
            String str = this.hasValue ? this.value : "—";
            androidx.compose.ui.Modifier modifier = app.ui.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, 12, 10);
            // Typography and color scheme are read from composition locals, so the text follows
            // whatever theme encloses this call.
            androidx.compose.ui.text.TextStyle style = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelMedium();
            app.ui.material.TextKt.Text(str, modifier, app.ui.bridge.ColorSchemeBridge.onPrimary(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
            return kotlin.Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return kotlin.Unit.INSTANCE;
    }
}
