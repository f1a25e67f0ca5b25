/*
 * Renders one of several composables chosen by kind, handing the two captured objects to it as its
 * first two arguments along with the caller's Composer. The kind decides how first and second are
 * cast, so a mismatched pair fails with a ClassCastException the first time the lambda runs. Each
 * branch returns Unit.
 */
package app.chat.presentation;


import app.solronix.ui2.SafeViewKt;
import app.solronix.ui2.SafeViewModel;

import app.settings.AppUpdateScreenKt;
import app.settings.AppUpdateViewModel;
import app.settings.ClipboardLabels;
import app.settings.SettingsViewModel;




import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionDispatchLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 each have their own screen, and any other value
     * falls to the default.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The kind is taken from the third argument, not the second.
     */
    public ActionDispatchLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // Each branch builds its changed-flags mask from a fixed constant rather than from
                // the incoming int.
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ChatInfoKt.ChatInfoIconLabel((ImageVector) this.first, (String) this.second, composer, iUpdateChangedFlags);
                break;
            case 1:
                int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SafeViewKt.SafeScreen((Function0) this.first, (SafeViewModel) this.second, composer, iUpdateChangedFlags2);
                break;
            case 2:
                int iUpdateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // AppUpdateScreen takes one more trailing int than the other screens, passed here
                // as 0.
                AppUpdateScreenKt.AppUpdateScreen((Function0) this.first, (AppUpdateViewModel) this.second, composer, iUpdateChangedFlags3, 0);
                break;
            // Any kind other than 0 to 2 renders SettingsContent.
            default:
                int iUpdateChangedFlags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ClipboardLabels.SettingsContent((Function0) this.first, (SettingsViewModel) this.second, composer, iUpdateChangedFlags4);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
