package app.chat.ui;

import androidx.compose.foundation.layout.SizeKt;
import app.ui.graphics.Color;
import app.ui.lambdas.ComposableLambda2;
import app.ui.layout.BoxAlignment;
import app.ui.layout.BoxAlignments;
import app.ui.material.ColorScheme;
import app.ui.material.ColorSchemeLocal;
import app.ui.material.SurfaceKt;
import app.ui.modifier.Modifier;
import app.ui.platform.Composer;
import functions.Function2;
import runtime2.UnitValue;

/**
 * Draws a centered surface of size 22 in the primary color at 0.6 alpha. It wraps
 * RemovePhotoContent built with the same kind.
 */
public final class HeaderContent implements Function2 {
    public final int kind;
    public HeaderContent(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
        else {
            BoxAlignment alignment = BoxAlignments.Center;
            // The theme is read on each composition, so a color scheme change recolors the
            // surface.
            long color = Color.copy(((ColorScheme) composer.consume(ColorSchemeLocal.current)).primary, 0.6F);
            SurfaceKt.Surface(SizeKt.size(Modifier.Companion.INSTANCE, 22), alignment, color, 0L, 0.0F, 0.0F, ComposableLambda2.composableLambda(-1116743507, new RemovePhotoContent(kind), composer), composer, 12582918, 120);
        }
        return (UnitValue.INSTANCE);
    }
}
