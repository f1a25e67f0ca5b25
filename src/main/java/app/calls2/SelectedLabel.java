/*
 * Draws a check-mark icon labelled "Selected", sized by Dimens.iconSize() and tinted with the
 * theme's primary colour, only when selected is true; otherwise it emits nothing.
 */
package app.calls2;

import app.ui.window.Dimens;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SelectedLabel implements Function2 {
    public final boolean selected;

    public SelectedLabel(boolean z) {
        this.selected = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.selected) {
            app.ui.material.LabelText.Icon(androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Selected", app.ui.layout.LayoutModifiers.size(androidx.compose.ui.Modifier.Companion, Dimens.iconSize()), app.ui.bridge.ColorSchemeBridge.primary((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())), composer, 48, 0);
        }
        return UnitValue.INSTANCE;
    }
}
