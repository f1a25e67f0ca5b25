/*
 * Keeps an item list, a selection callback, a route host and an enabled flag, and replays them
 * into StateUtils.friendListPanel with the Composer passed to invoke. FriendListHeader has the
 * same fields and makes the same panel call, so the two produce identical output for the same
 * inputs.
 */
package app.solronix.friends;

import app.solronix.navigation.ProfileRouteHandler;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FriendListFooter implements Function2 {
    public final List items;
    public final Function1 onSelect;
    public final ProfileRouteHandler host;
    public final boolean enabled;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        StateUtils.friendListPanel(this.items, this.onSelect, this.host, this.enabled, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public FriendListFooter(List items, Function1 onSelect, ProfileRouteHandler host, boolean z, int i) {
        this.items = items;
        this.onSelect = onSelect;
        this.host = host;
        this.enabled = z;
    }
}
