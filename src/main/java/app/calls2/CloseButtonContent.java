/*
 * Composable content for a primary "Close" button whose click runs the captured onClose callback.
 * Rendering is skipped when inputs are unchanged.
 */
package app.calls2;

import app.solronix.ui.ButtonKt;


import app.ui.window.Dimens;



import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloseButtonContent implements Function2 {
    public final Function0<UnitValue> $onClose;

    public CloseButtonContent(Function0<UnitValue> function0) {
        this.$onClose = function0;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Padding is horizontal only: Dimens.spacing() on each side and 0 vertically.
            androidx.compose.ui.Modifier modifier = app.ui.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, Dimens.spacing(), 0.0f);
            // The literal label and the callback are passed as-is; the trailing int arguments are
            // Compose change and default masks.
            ButtonKt.PrimaryButton("Close", this.$onClose, modifier, false, false, null, composer, 6, 56);
        }
        return UnitValue.INSTANCE;
    }
}
