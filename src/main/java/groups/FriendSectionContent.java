/*
 * Calls GroupScreens.GroupInfoScreen again with the captured header and body callbacks and a
 * GroupDetailViewModel, where the FriendNavBuilder destination passes null for the view model.
 */
package groups;




import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FriendSectionContent implements Function2 {
    public final Function0 header;
    public final Function0 body;
    public final GroupDetailViewModel viewModel;

    public FriendSectionContent(Function0 header, Function0 body, GroupDetailViewModel viewModel, int mask) {
        this.header = header;
        this.body = body;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from updateChangedFlags on a fixed value.
        int updatedChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        GroupScreens.GroupInfoScreen(this.header, this.body, this.viewModel, composer, updatedChangedFlags);
        return UnitValue.INSTANCE;
    }
}
