/*
 * Click handler whose kind picks the argument passed to callback: kind 0 passes a User's id, and
 * any other kind passes the FriendRequest payload itself.
 */
package app.solronix.friends;

import app.solronix.core.model.FriendRequest;
import app.solronix.core.model.User;

public final class FriendRequestCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Its type must match kind, a User for 0 and a FriendRequest otherwise, or the cast in invoke
     * throws.
     */
    public final Object payload;

    public FriendRequestCallback(kotlin.jvm.functions.Function1 callback, int kind, Object payload) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(((User) this.payload).id);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke((FriendRequest) this.payload);
                return kotlin.Unit.INSTANCE;
        }
    }
}
