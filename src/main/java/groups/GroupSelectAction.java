/*
 * No-argument callback that forwards an item to a one-argument callback: kind 0 passes a Group's
 * id string, and any other kind passes the whole FriendRequest. The callback must accept a String
 * or a FriendRequest, depending on kind.
 */
package groups;

import app.solronix.core.model.FriendRequest;
import app.solronix.core.model.Group;


import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GroupSelectAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object item;

    public GroupSelectAction(Function1 callback, int kind, Object item) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Only the id string is passed on, not the Group.
                String id = ((Group) this.item).id;
                this.callback.invoke(id);
                return UnitValue.INSTANCE;
            }
            default: {
                FriendRequest request = (FriendRequest) this.item;
                this.callback.invoke(request);
                return UnitValue.INSTANCE;
            }
        }
    }
}
