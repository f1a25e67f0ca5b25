/*
 * Click handler that takes an id from a list item and forwards it to a route callback, with the
 * variant choosing the item type. Variant 0 sends a split bill's group id to a chat route and 1
 * sends a friend's user id to a profile route. Any other variant sends the request sender's id to
 * a profile route.
 */
package app.solronix.ui2;

import app.solronix.core.model.Friend;
import app.solronix.core.model.FriendRequest;
import app.solronix.core.model.SplitBill;
import app.solronix.navigation.ProfileRouteHandler;
import app.solronix.navigation.ChatRouteHandler;

public final class ItemClickAction implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final kotlin.jvm.functions.Function1 onClick;

    public final Object item;

    public ItemClickAction(kotlin.jvm.functions.Function1 onClick, int variant, Object item) {
        this.variant = variant;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // For variant 0 both item and onClick must match the expected types; a mismatched
                // pairing throws ClassCastException.
                String groupId = ((SplitBill) this.item).groupId;
                ((ChatRouteHandler) this.onClick).invoke(groupId);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String str = ((Friend) this.item).user.id;
                ((ProfileRouteHandler) this.onClick).invoke(str);
                return kotlin.Unit.INSTANCE;
            }
            default:
                ((ProfileRouteHandler) this.onClick).invoke(((FriendRequest) this.item).fromUserId);
                return kotlin.Unit.INSTANCE;
        }
    }
}
