package app.solronix.friends;

import app.solronix.core.model.FriendRequest;
import app.solronix.core.model.User;

/**
 * No-argument callback. kind decides what is passed to callback.
 */
public final class FriendRequestCallback implements h9.a_2 {
    public final int kind;
    public final h9.l_2 callback;
    public final Object payload;

    public FriendRequestCallback(h9.l_2 callback, int kind, Object payload) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override // h9.a_2
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 expects a User payload and passes only its id. Any other kind passes the
            // FriendRequest itself.
            case 0:
                this.callback.invoke(((User) this.payload).id);
                return T8.E_2.a;
            default:
                this.callback.invoke((FriendRequest) this.payload);
                return T8.E_2.a;
        }
    }
}
