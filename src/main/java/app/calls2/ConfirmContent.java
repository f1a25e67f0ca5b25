/*
 * Replays the confirmation composable on restart. The confirm callback, message, checked flag and
 * view model go to ActiveCallScreenKt.ConfirmContent each time Compose invokes this with a
 * composer.
 */
package app.calls2;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmContent implements Function2 {
    public final Function0 $onConfirm;
    public final String $message;
    public final boolean $checked;
    public final CallViewModel $controller;

    public ConfirmContent(Function0 onConfirm, String message, boolean checked, CallViewModel callViewModel, int changed) {
        this.$onConfirm = onConfirm;
        this.$message = message;
        this.$checked = checked;
        this.$controller = callViewModel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The incoming flags are only cast to Integer, which throws on null, and are otherwise
        // unused. The flags passed on are always derived from the constant 1.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ActiveCallScreenKt.ConfirmContent(this.$onConfirm, this.$message, this.$checked, this.$controller, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
