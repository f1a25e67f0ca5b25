package groups;




import runtime2.UnitValue;

/**
 * Re-invokes GroupInfoScreen with the captured callbacks and view model. The incoming flags
 * argument is ignored, and fresh flags are computed from 1 on every call.
 */
public final class FriendSectionContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 header;
    public final kotlin.jvm.functions.Function0 body;
    public final GroupDetailViewModel viewModel;

    public FriendSectionContent(kotlin.jvm.functions.Function0 header, kotlin.jvm.functions.Function0 body, GroupDetailViewModel viewModel, int mask) {
        this.header = header;
        this.body = body;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int updatedChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        GroupScreens.GroupInfoScreen(this.header, this.body, this.viewModel, composer, updatedChangedFlags);
        return UnitValue.INSTANCE;
    }
}
