/*
 * Click handler that passes the friend's user id to onNameClick. The friend is captured at
 * construction, so the id is the one current when the handler was created.
 */
package app.solronix.friends;

import app.solronix.core.model.Friend;

public final class FriendNameClick implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onNameClick;
    public final Friend friend;

    public FriendNameClick(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onNameClick, Friend friend) {
        this.onNameClick = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onNameClick;
        this.friend = friend;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onNameClick.invoke(this.friend.user.id);
        return kotlin.Unit.INSTANCE;
    }
}
