/*
 * Composable content lambda that draws a circular Surface in the theme's primary color at 0.65
 * alpha and renders a RestorePhotoLabel for the same kind inside it.
 */
package app.chat.ui;

import app.ui.graphics.Color;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ItemTitleContent implements Function2 {
    public final int kind;
    public ItemTitleContent(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
        else {
            androidx.compose.ui.graphics.Shape alignment = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            long color = Color.copy(app.ui.bridge.ColorSchemeBridge.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0.65F);
            // This differs from ItemHeaderContent only in the inner label and in the key given to
            // rememberComposableLambda. With a null modifier and no size, the circle wraps its
            // label.
            app.ui.material.SurfaceKt.Surface(null, alignment, color, 0L, 0.0F, 0.0F, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-406922254, true, (Function2<Composer, Integer, Object>) (c, changed) -> { new RestorePhotoLabel(kind).invoke(c, changed); return UnitValue.INSTANCE; }, composer, 54), composer, 12582912, 121);
        }
        return UnitValue.INSTANCE;
    }
}
