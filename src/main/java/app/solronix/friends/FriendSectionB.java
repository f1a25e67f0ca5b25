/*
 * Holds an item list, primary and secondary Function1 handlers, a route host and an enabled flag,
 * and forwards them to StateUtils.friendSection with the Composer it is invoked with.
 * FriendSectionA has the same fields and makes the same call.
 */
package app.solronix.friends;

import app.solronix.navigation.ProfileRouteHandler;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FriendSectionB implements Function2 {
    public final List items;
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final ProfileRouteHandler host;
    public final boolean enabled;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The flags come from updateChangedFlags(1), not from the caller's int, which is only
        // unboxed.
        StateUtils.friendSection(this.items, this.onPrimary, this.onSecondary, this.host, this.enabled, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public FriendSectionB(List items, Function1 onPrimary, Function1 onSecondary, ProfileRouteHandler host, boolean z, int i) {
        this.items = items;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.host = host;
        this.enabled = z;
    }
}
