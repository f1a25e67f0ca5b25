/*
 * Re-invokes one of two composables with a captured back callback and a second object, choosing by
 * classId: 0 draws ActionSwitch with the object cast to Function1, and any other id draws
 * WidgetsScreen with it cast to SettingsCenterViewModel.
 */
package app.chat.ui;

import app.settings.SettingsCenterViewModel;
import app.settings.SettingsSubScreensKt;

public final class ActionSwitchLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final Object ActionSwitchLambda$viewModel;

    /**
     * The first int is not stored; only the second becomes classId, so callers must pass the
     * selector there.
     */
    public ActionSwitchLambda(int i, int i2, kotlin.jvm.functions.Function0 function0, Object obj) {
        this.classId = i2;
        this.$onBack = function0;
        this.ActionSwitchLambda$viewModel = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        // The int argument of invoke is ignored; each branch rebuilds its flags from a fixed
        // constant.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (id) {
            case 0:
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                ActionRowsKt.ActionSwitch(this.$onBack, (kotlin.jvm.functions.Function1) this.ActionSwitchLambda$viewModel, composer, i);
                return kotlin.Unit.INSTANCE;
            default:
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsSubScreensKt.WidgetsScreen(this.$onBack, (SettingsCenterViewModel) this.ActionSwitchLambda$viewModel, composer, i2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
