/*
 * Composable callback that draws MainNavHostKt.AdaptiveLayout again with the captured nav
 * controller, groupId and three ints. Each invoke passes change flags from updateChangedFlags(1)
 * and the composer it was given.
 */
package app.solronix.navigation;



import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSetupLambda implements Function2 {
    public final androidx.navigation.NavHostController api;
    public final String groupId;
    public final int page;
    public final int limit;
    public final int offset;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        MainNavHostKt.AdaptiveLayout(this.api, this.groupId, this.page, this.limit, this.offset, composer, changed);
        return Unit.INSTANCE;
    }

    public ComposeSetupLambda(final androidx.navigation.NavHostController api, final String groupId, final int page, final int inner, final int offset, final int flags) {
        super();
        this.api = api;
        this.groupId = groupId;
        this.page = page;
        // The constructor's inner argument is stored as limit, and limit is passed to
        // AdaptiveLayout in the fourth position.
        this.limit = inner;
        this.offset = offset;
    }
}
