/*
 * Bundles an item list, a selection callback, a route host and an enabled flag, and on each invoke
 * renders them through StateUtils.friendList with the supplied Composer. FriendListSection makes
 * the identical call, while the header and footer classes call friendListPanel instead.
 */
package app.solronix.friends;

import app.solronix.navigation.ProfileRouteHandler;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FriendListBody implements Function2 {
    public final List items;
    public final Function1 onSelect;
    public final ProfileRouteHandler host;
    public final boolean enabled;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        StateUtils.friendList(this.items, this.onSelect, this.host, this.enabled, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public FriendListBody(List items, Function1 onSelect, ProfileRouteHandler host, boolean z, int i) {
        this.items = items;
        this.onSelect = onSelect;
        this.host = host;
        this.enabled = z;
    }
}
