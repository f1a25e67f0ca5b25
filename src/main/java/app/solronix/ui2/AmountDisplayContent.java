/*
 * Composable that draws the style's icon inside a padded modifier. The tint is derived from the
 * style color and the current theme surface.
 */
package app.solronix.ui2;

public final class AmountDisplayContent implements kotlin.jvm.functions.Function2 {

    public final TintedIcon style;

    public AmountDisplayContent(TintedIcon style) {
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // Example: with flags 2 and skipping on, the icon is not redrawn; with flags 3, 3 & 3 is
        // 3, so it is drawn.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            TintedIcon style = this.style;
            androidx.compose.ui.graphics.vector.ImageVector icon = style.icon;
            long color = style.color;
            // The backdrop is the style color copied at 0.12 alpha and composited over the theme
            // surface. ColorTheme.blend then combines it with the original color to give the tint.
            long tint = app.ui.window.ColorTheme.blend(color, app.ui.graphics.Color.compositeOver(app.ui.graphics.Color.copy(color, 0.12F), app.ui.bridge.ColorSchemeBridge.surface(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())))));
            // Padding 10 comes before size 27 in the modifier chain, and no content description is
            // passed.
            app.ui.material.LabelText.Icon(icon, null, app.ui.layout.LayoutModifiers.size(app.ui.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, 10), 27), tint, composer, 432, 0);
            return kotlin.Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return kotlin.Unit.INSTANCE;
    }
}
