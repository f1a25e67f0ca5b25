/*
 * Replays the profile composable on restart. The back, save and retry callbacks and the modifier
 * go to ActiveCallScreenKt.ProfileContent each time Compose invokes this with a composer.
 */
package app.calls2;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileContent implements Function2 {
    public final Function0 $onBack;
    public final Function0 $onSave;
    public final Function0 $onRetry;
    public final Modifier $modifier;

    public ProfileContent(Function0 onBack, Function0 onSave, Function0 onRetry, Modifier modifier, int changed) {
        this.$onBack = onBack;
        this.$onSave = onSave;
        this.$onRetry = onRetry;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The changed argument from the constructor is not stored. Flags are always derived from
        // 55, and the incoming flags are only cast to Integer.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
        ActiveCallScreenKt.ProfileContent(this.$onBack, this.$onSave, this.$onRetry, this.$modifier, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
