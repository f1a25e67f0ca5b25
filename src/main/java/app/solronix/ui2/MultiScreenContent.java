/*
 * Packs four captured objects and a kind selector into one two-argument composable function, so
 * three different screens can be passed where a Function2 is expected. invoke casts obj to the
 * Composer and the four fields to the types the chosen screen takes, then returns Unit. obj2 is
 * not read.
 */
package app.solronix.ui2;

import app.solronix.friends.StateUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.solronix.navigation.ChatRouteHandler;
import app.solronix.navigation.ProfileRouteHandler;
import app.settings.SettingsCenterViewModel;
import app.settings.SettingsSubScreensKt;

import java.util.ArrayList;

public final class MultiScreenContent implements Function2 {
    public final Object first;
    public final int kind;
    public final Object second;
    public final java.lang.Object third;
    public final Object fourth;

    /**
     * kind alone decides which screen the captured objects are later cast for. The order and types
     * of the objects must match that screen's parameters, and a mismatch only shows up as
     * ClassCastException at invoke time.
     */
    public MultiScreenContent(Object obj, Object obj2, java.lang.Object third, Object obj3, int i, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = third;
        this.fourth = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Every branch passes flags rebuilt from the fixed value 1 rather than anything
                // derived from obj2.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CategoryLabels.CategoryListScreen((String) this.first, (androidx.navigation.NavController) this.second, (ChatRouteHandler) this.third, (ChatInteractor) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                StateUtils.renderFriendList((ArrayList) this.first, (ProfileRouteHandler) this.second, (Function1) this.third, (Function1) this.fourth, composer2, changedFlags2);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 renders TroubleshootingScreen. The first three fields
            // must then be Function0 values and the fourth a SettingsCenterViewModel.
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int changedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsSubScreensKt.TroubleshootingScreen((Function0) this.first, (Function0) this.second, (Function0) this.third, (SettingsCenterViewModel) this.fourth, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
