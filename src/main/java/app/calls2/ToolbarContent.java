/*
 * Replays the toolbar composable on restart with the captured icon, title and click callback. It
 * passes flags derived from the stored flags, in the argument order the callee expects.
 */
package app.calls2;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final int $$changed;
    public final ImageVector $icon;
    public final String $title;
    public final Function0 $onClick;

    /**
     * The constructor takes the callback before the title, and this order differs from the field
     * order.
     */
    public ToolbarContent(int changed, ImageVector imageVector, Function0 onClick, String title) {
        this.$icon = imageVector;
        this.$title = title;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Unboxing the incoming flags throws on null, and the result is discarded. Only the stored
        // flags, with their lowest bit set, reach the callee; for example, 2 becomes 3.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The flags and composer come first here, and the icon, callback and title follow them.
        ActiveCallScreenKt.ToolbarContent(changedFlags, composer, this.$icon, this.$onClick, this.$title);
        return UnitValue.INSTANCE;
    }
}
