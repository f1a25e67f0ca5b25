/*
 * Draws a padded primary button labelled "Close" that runs the captured callback when pressed.
 * Drawing is skipped when Compose reports nothing changed.
 */
package app.calls2;

import app.solronix.ui.ButtonKt;
import app.ui.window.Dimens;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloseButtonContent2 implements Function2 {
    public final Function0<UnitValue> $onClose;

    public CloseButtonContent2(Function0<UnitValue> onClose) {
        this.$onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // When the low two bits equal 2 and the composer is skipping, no button is emitted this
        // pass and the previous one is kept.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The padding helper receives the shared dimension PADDING() as its first amount and 0
            // as its second.
            androidx.compose.ui.Modifier modifier = app.ui.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, Dimens.PADDING(), 0.0f);
            ButtonKt.PrimaryButton("Close", this.$onClose, modifier, false, false, null, composer, 6, 56);
        }
        return UnitValue.INSTANCE;
    }
}
