package groups;




import runtime2.UnitValue;

/**
 * Re-invokes NewGroupScreen with the captured arguments. The incoming flags argument is ignored,
 * and fresh flags are computed from 1 on every call.
 */
public final class FriendListContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onBack;
    public final kotlin.jvm.functions.Function0 onAction;
    public final CreateGroupViewModel state;

    public FriendListContent(kotlin.jvm.functions.Function1 onBack, kotlin.jvm.functions.Function0 onAction, CreateGroupViewModel state, int mask) {
        this.onBack = onBack;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int updatedChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        NewGroupScreenKt.NewGroupScreen(this.onBack, this.onAction, this.state, composer, updatedChangedFlags);
        return UnitValue.INSTANCE;
    }
}
