package app.chat.ui;

import app.ui.graphics.Color;
import app.ui.lambdas.ComposableLambda2;
import app.ui.layout.BoxAlignment;
import app.ui.layout.BoxAlignments;
import app.ui.material.ColorScheme;
import app.ui.material.ColorSchemeLocal;
import app.ui.material.SurfaceKt;
import app.ui.platform.Composer;
import functions.Function2;
import runtime2.UnitValue;

/**
 * Centered surface in the primary color at 0.65 alpha, wrapping EditPhotoLabel built with the same
 * kind. No modifier is passed.
 */
public final class ItemHeaderContent implements Function2 {
    public final int kind;
    public ItemHeaderContent(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
        else {
            BoxAlignment alignment = BoxAlignments.Center;
            // The theme is read on each composition. This alpha is 0.65, while HeaderContent uses
            // 0.6.
            long color = Color.copy(((ColorScheme) composer.consume(ColorSchemeLocal.current)).primary, 0.65F);
            SurfaceKt.Surface(null, alignment, color, 0L, 0.0F, 0.0F, ComposableLambda2.composableLambda(-840412010, new EditPhotoLabel(kind), composer), composer, 12582912, 121);
        }
        return (UnitValue.INSTANCE);
    }
}
