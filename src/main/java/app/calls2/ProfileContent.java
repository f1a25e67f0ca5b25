package app.calls2;

import runtime2.UnitValue;

public final class ProfileContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onBack;
    public final kotlin.jvm.functions.Function0 $onSave;
    public final kotlin.jvm.functions.Function0 $onRetry;
    public final androidx.compose.ui.Modifier $modifier;

    public ProfileContent(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onSave, kotlin.jvm.functions.Function0 onRetry, androidx.compose.ui.Modifier modifier, int changed) {
        this.$onBack = onBack;
        this.$onSave = onSave;
        this.$onRetry = onRetry;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The changed constructor argument is dropped, so the three callbacks and the modifier
        // always go out with flags built from 55.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
        ActiveCallScreenKt.ProfileContent(this.$onBack, this.$onSave, this.$onRetry, this.$modifier, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
