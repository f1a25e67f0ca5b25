/*
 * Replays the action bar composable on restart. The click callback, title, subtitle, enabled flag
 * and view model are captured once at construction and passed to
 * ActiveCallScreenKt.ActionBarContent each time Compose invokes this with a composer.
 */
package app.calls2;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionBarContent implements Function2 {
    public final CallViewModel $controller;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final String $subtitle;
    public final String $title;

    public ActionBarContent(Function0 onClick, String title, String subtitle, boolean enabled, CallViewModel callViewModel, int changed) {
        this.$onClick = onClick;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$enabled = enabled;
        this.$controller = callViewModel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The incoming flags are only cast to Integer and then discarded. The flags passed on are
        // built from the constant 1, so every restart sends the same value whatever the caller's
        // flags were.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ActiveCallScreenKt.ActionBarContent(this.$onClick, this.$title, this.$subtitle, this.$enabled, this.$controller, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
