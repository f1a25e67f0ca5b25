/*
 * Calls GroupsScreenKt.GroupsScreen again with the captured back, accept and decline callbacks and
 * the GroupsViewModel, in that order.
 */
package groups;




import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FriendRequestContent implements Function2 {
    public final Function1 onBack;
    public final Function0 onAccept;
    public final Function0 onDecline;
    public final GroupsViewModel state;

    public FriendRequestContent(Function1 onBack, Function0 onAccept, Function0 onDecline, GroupsViewModel state, int mask) {
        this.onBack = onBack;
        this.onAccept = onAccept;
        this.onDecline = onDecline;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the composer is taken from the arguments; the flags handed on are derived by
        // updateChangedFlags from a fixed value.
        int updatedChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        GroupsScreenKt.GroupsScreen(this.onBack, this.onAccept, this.onDecline, this.state, composer, updatedChangedFlags);
        return UnitValue.INSTANCE;
    }
}
