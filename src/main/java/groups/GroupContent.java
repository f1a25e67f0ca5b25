/*
 * Calls GroupScreens.EditGroupContent again with the captured group, the two boolean flags, the
 * click callback, the content lambda and the trailing lambda, in that order.
 */
package groups;

import app.solronix.core.model.Group;




import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GroupContent implements Function2 {
    public final Group group;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final Function2 content;
    public final kotlin.jvm.functions.Function4 trailing;

    public GroupContent(Group group, boolean isSelected, boolean isEnabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function4 trailing, int mask) {
        this.group = group;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.content = content;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the composer comes from this invoke's arguments; the flags handed on are computed
        // by updateChangedFlags from a fixed value.
        int updatedChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
        GroupScreens.EditGroupContent(this.group, this.isSelected, this.isEnabled, this.onClick, this.content, this.trailing, composer, updatedChangedFlags);
        return UnitValue.INSTANCE;
    }
}
