/*
 * Composable content that draws an icon with a tint derived from a given colour, using padding 11
 * and size 26. The tint depends on the current theme's surface colour, so it is recomputed on each
 * composition.
 */
package app.solronix.ui2;

import app.ui.window.ColorTheme;

public final class IconTintLambda implements kotlin.jvm.functions.Function2 {
    public final long color;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public IconTintLambda(long color, androidx.compose.ui.graphics.vector.ImageVector icon) { this.color=color; this.icon=icon; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p1;
        int intValue=((Number)p2).intValue();
        if((intValue&3)!=2||!composer.getSkipping()){
            long jX=color;
            // A copy of the colour at 0.12 alpha is composited over the surface colour read from
            // LocalColorScheme. This gives an opaque backdrop of the same hue.
            long translucent = app.ui.graphics.Color.copy(jX, 0.12f);
            long background = app.ui.bridge.ColorSchemeBridge.surface(((androidx.compose.material3.ColorScheme)composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));
            // ColorTheme.blend combines the original colour with that backdrop, and the result is
            // passed to Icon as its tint.
            long tint = ColorTheme.blend(jX,app.ui.graphics.Color.compositeOver(translucent, background));
            androidx.compose.ui.Modifier modifier = app.ui.layout.LayoutModifiers.size(app.ui.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, 11), 26);
            app.ui.material.LabelText.Icon(icon, null, modifier, tint, composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
