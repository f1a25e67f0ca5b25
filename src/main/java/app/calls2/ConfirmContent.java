package app.calls2;

import runtime2.UnitValue;

public final class ConfirmContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onConfirm;
    public final String $message;
    public final boolean $checked;
    public final CallViewModel $controller;

    public ConfirmContent(kotlin.jvm.functions.Function0 onConfirm, String message, boolean checked, CallViewModel callViewModel, int changed) {
        this.$onConfirm = onConfirm;
        this.$message = message;
        this.$checked = checked;
        this.$controller = callViewModel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The changed constructor argument is dropped. Flags always come from 1, so the caller's
        // change tracking for message and checked never reaches ConfirmContent.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ActiveCallScreenKt.ConfirmContent(this.$onConfirm, this.$message, this.$checked, this.$controller, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
