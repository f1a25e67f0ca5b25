/*
 * Click handler for the favorite menu entry. It resets the pending-target flag to false, then asks
 * the callback to set the friend's favorite status to the opposite of isFavorite, keyed by the
 * friend's user id.
 */
package app.solronix.friends;

import app.solronix.core.model.Friend;

public final class FavoriteToggleAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2<String, Boolean, kotlin.Unit> onToggleFavorite;
    public final Friend friend;
    public final boolean isFavorite;
    public final androidx.compose.runtime.MutableState<Boolean> pendingFavoriteTarget;

    public FavoriteToggleAction(kotlin.jvm.functions.Function2<? super String, ? super Boolean, kotlin.Unit> onToggleFavorite, Friend friend, boolean isFavorite, androidx.compose.runtime.MutableState<Boolean> pendingFavoriteTarget) {
        this.onToggleFavorite = (kotlin.jvm.functions.Function2<String, Boolean, kotlin.Unit>) onToggleFavorite;
        this.friend = friend;
        this.isFavorite = isFavorite;
        this.pendingFavoriteTarget = pendingFavoriteTarget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.pendingFavoriteTarget.setValue(Boolean.FALSE);
        // isFavorite is the status captured when the action was built, so a friend shown as a
        // favorite (true) produces the request (id, false).
        this.onToggleFavorite.invoke(this.friend.user.id, Boolean.valueOf(!this.isFavorite));
        return kotlin.Unit.INSTANCE;
    }
}
