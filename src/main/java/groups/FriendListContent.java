/*
 * Calls NewGroupScreenKt.NewGroupScreen again with the captured back callback, action callback and
 * CreateGroupViewModel, passing changed flags that updateChangedFlags derives from a fixed value
 * instead of the flags this invoke receives.
 */
package groups;




import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FriendListContent implements Function2 {
    public final Function1 onBack;
    public final Function0 onAction;
    public final CreateGroupViewModel state;

    public FriendListContent(Function1 onBack, Function0 onAction, CreateGroupViewModel state, int mask) {
        this.onBack = onBack;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updatedChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        NewGroupScreenKt.NewGroupScreen(this.onBack, this.onAction, this.state, composer, updatedChangedFlags);
        return UnitValue.INSTANCE;
    }
}
