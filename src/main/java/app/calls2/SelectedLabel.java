package app.calls2;

import androidx.compose.foundation.layout.SizeKt;
import app.ui.platform.Composer;
import app.ui.window.Dimens;
import filledicons.CheckIcon;
import functions.Function2;
import material.ColorScheme;
import material.ColorSchemeLocal;
import material.LabelText;
import modifiers.Modifier;
import runtime2.UnitValue;

/**
 * Trailing slot that shows a check mark only when selected. When not selected it emits nothing at
 * all.
 */
public final class SelectedLabel implements Function2 {
    public final boolean selected;

    public SelectedLabel(boolean z) {
        this.selected = z;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.selected) {
            // "Selected" is the spoken description. The size comes from Dimens.iconSize and the
            // tint is the primary colour.
            LabelText.Icon(CheckIcon.get(), "Selected", SizeKt.size(Modifier.Companion.INSTANCE, Dimens.iconSize), ((ColorScheme) composer.consume(ColorSchemeLocal.LocalColors)).primary, composer, 48, 0);
        }
        return UnitValue.INSTANCE;
    }
}
