/*
 * Composable content lambda that draws a 22-unit circular Surface tinted with the theme's primary
 * color at 0.6 alpha. Inside it sits a RemovePhotoContent built with the same kind.
 */
package app.chat.ui;

import app.ui.graphics.Color;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class HeaderContent implements Function2 {
    public final int kind;
    public HeaderContent(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
        else {
            androidx.compose.ui.graphics.Shape alignment = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            // Color.copy keeps the primary color and sets only its alpha to 0.6, so the tint
            // follows theme changes.
            long color = Color.copy(app.ui.bridge.ColorSchemeBridge.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0.6F);
            // A new RemovePhotoContent is created on each run of the inner lambda and invoked at
            // once with the inner composer and flags. kind is the only value it takes from here.
            app.ui.material.SurfaceKt.Surface(app.ui.layout.LayoutModifiers.size(androidx.compose.ui.Modifier.Companion, 22), alignment, color, 0L, 0.0F, 0.0F, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1116743507, true, (Function2<Composer, Integer, Object>) (c, changed) -> { new RemovePhotoContent(kind).invoke(c, changed); return UnitValue.INSTANCE; }, composer, 54), composer, 12582918, 120);
        }
        return (UnitValue.INSTANCE);
    }
}
