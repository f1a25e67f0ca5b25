package app.solronix.friends;

import app.solronix.core.model.Friend;

/**
 * Click handler that reports only the friend's user id to onNameClick.
 */
public final class FriendNameClick implements h9.a_2 {
    public final h9.l_2<String, T8.E_2> onNameClick;
    public final Friend friend;

    public FriendNameClick(h9.l_2<? super String, T8.E_2> onNameClick, Friend friend) {
        this.onNameClick = (h9.l_2<String, T8.E_2>) onNameClick;
        this.friend = friend;
    }

    @Override // h9.a_2
    public final Object invoke() {
        this.onNameClick.invoke(this.friend.user.id);
        return T8.E_2.a;
    }
}
