/*
 * A click action bound to one friend request: invoking it hands that request's fromUserId to the
 * stored ProfileRouteHandler and returns Unit.
 */
package app.solronix.friends;

import app.solronix.core.model.FriendRequest;
import app.solronix.navigation.ProfileRouteHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FriendRequestAction implements Function0 {
    public final ProfileRouteHandler onSend;
    public final FriendRequest request;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FriendRequest request = this.request;
        // Only the sender's id is passed on. A null request is not caught at construction and
        // makes this field read throw a NullPointerException when the action runs.
        this.onSend.invoke(request.fromUserId);
        return Unit.INSTANCE;
    }

    public FriendRequestAction(ProfileRouteHandler profileRouteHandler, FriendRequest friendRequest) {
        this.onSend = profileRouteHandler;
        this.request = friendRequest;
    }
}
