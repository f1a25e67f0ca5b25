/*
 * Stores a route host, three Function0 actions and a DiscoverViewModel and, when invoked with a
 * Composer, calls AddFriendsScreens.AddFriendsScreen with them in that order. The incoming int is
 * unboxed but not forwarded; the screen's flags come from updateChangedFlags(1).
 */
package app.solronix.friends;

import app.solronix.navigation.ProfileRouteHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FriendActions implements Function2 {
    public final ProfileRouteHandler host;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final DiscoverViewModel state;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        AddFriendsScreens.AddFriendsScreen(this.host, this.onFirst, this.onSecond, this.onThird, this.state, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public FriendActions(ProfileRouteHandler profileRouteHandler, Function0 function0, Function0 function02, Function0 function03, DiscoverViewModel discoverViewModel, int i) {
        this.host = profileRouteHandler;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.state = discoverViewModel;
    }
}
