package app.solronix.friends;

import A0.a2_2;

import app.solronix.navigation.ProfileRouteHandler;

import java.util.List;
import java.util.Set;

/**
 * Re-invokes FriendList with the captured arguments and the composer from this call. changedFlags
 * is accepted but not kept.
 */
public final class FriendListLambda implements h9.p_2 {
    public final List friends;
    public final h9.l_2 onItemClick;
    public final h9.l_2 onItemAction;
    public final ProfileRouteHandler routeHandler;
    public final Set ids;

    public FriendListLambda(List friends, h9.l_2 onItemClick, h9.l_2 onItemAction, ProfileRouteHandler routeHandler, Set ids, int changedFlags) {
        this.friends = friends;
        this.onItemClick = onItemClick;
        this.onItemAction = onItemAction;
        this.routeHandler = routeHandler;
        this.ids = ids;
    }

    @Override // h9.p_2
    public final Object invoke(Object composerArg, Object changed) {
        ((Integer) changed).getClass();
        // The incoming changed value is only cast; a2_2.o(1) is always passed in its place.
        FriendsScreenKt.FriendList(this.friends, this.onItemClick, this.onItemAction, this.routeHandler, this.ids, (E0.k_2) composerArg, a2_2.o(1));
        return T8.E_2.a;
    }
}
