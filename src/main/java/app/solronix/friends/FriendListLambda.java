/*
 * Composable restart function that renders FriendsScreenKt.FriendList again with the friends, the
 * two item callbacks, the route handler and the id set captured at construction. It does the same
 * as kind 0 of DeferredContentLambda.
 */
package app.solronix.friends;


import app.solronix.navigation.ProfileRouteHandler;

import java.util.List;
import java.util.Set;

public final class FriendListLambda implements kotlin.jvm.functions.Function2 {
    public final List friends;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onItemAction;
    public final ProfileRouteHandler routeHandler;
    public final Set ids;

    /**
     * changedFlags is accepted but not kept.
     */
    public FriendListLambda(List friends, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onItemAction, ProfileRouteHandler routeHandler, Set ids, int changedFlags) {
        this.friends = friends;
        this.onItemClick = onItemClick;
        this.onItemAction = onItemAction;
        this.routeHandler = routeHandler;
        this.ids = ids;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        ((Integer) changed).getClass();
        FriendsScreenKt.FriendList(this.friends, this.onItemClick, this.onItemAction, this.routeHandler, this.ids, (androidx.compose.runtime.Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
