package app.calls2;

import app.solronix.ui.ButtonKt;
import app.ui.window.Dimens;
import runtime2.UnitValue;

public final class CloseButtonContent2 implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0<UnitValue> $onClose;

    public CloseButtonContent2(kotlin.jvm.functions.Function0<UnitValue> onClose) {
        this.$onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping. Otherwise the button is emitted again.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = app.ui.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, Dimens.PADDING(), 0.0f);
            // The label is fixed, so the close callback is the only input that comes from the
            // caller.
            ButtonKt.PrimaryButton("Close", this.$onClose, modifier, false, false, null, composer, 6, 56);
        }
        return UnitValue.INSTANCE;
    }
}
