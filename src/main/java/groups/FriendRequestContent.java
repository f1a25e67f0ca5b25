package groups;




import runtime2.UnitValue;

/**
 * Re-invokes GroupsScreen with the captured callbacks and view model. The incoming flags argument
 * is ignored, and fresh flags are computed from 1 on every call.
 */
public final class FriendRequestContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onBack;
    public final kotlin.jvm.functions.Function0 onAccept;
    public final kotlin.jvm.functions.Function0 onDecline;
    public final GroupsViewModel state;

    public FriendRequestContent(kotlin.jvm.functions.Function1 onBack, kotlin.jvm.functions.Function0 onAccept, kotlin.jvm.functions.Function0 onDecline, GroupsViewModel state, int mask) {
        this.onBack = onBack;
        this.onAccept = onAccept;
        this.onDecline = onDecline;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int updatedChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        GroupsScreenKt.GroupsScreen(this.onBack, this.onAccept, this.onDecline, this.state, composer, updatedChangedFlags);
        return UnitValue.INSTANCE;
    }
}
