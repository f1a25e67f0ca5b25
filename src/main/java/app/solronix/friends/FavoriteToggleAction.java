package app.solronix.friends;

import app.solronix.core.model.Friend;

public final class FavoriteToggleAction implements h9.a_2 {
    public final h9.p_2<String, Boolean, T8.E_2> onToggleFavorite;
    public final Friend friend;
    public final boolean isFavorite;
    public final E0.q0_2<Boolean> pendingFavoriteTarget;

    public FavoriteToggleAction(h9.p_2<? super String, ? super Boolean, T8.E_2> onToggleFavorite, Friend friend, boolean isFavorite, E0.q0_2<Boolean> pendingFavoriteTarget) {
        this.onToggleFavorite = (h9.p_2<String, Boolean, T8.E_2>) onToggleFavorite;
        this.friend = friend;
        this.isFavorite = isFavorite;
        this.pendingFavoriteTarget = pendingFavoriteTarget;
    }

    @Override // h9.a_2
    public final Object invoke() {
        // pendingFavoriteTarget is cleared before the callback, so it is already false whatever
        // onToggleFavorite does.
        this.pendingFavoriteTarget.setValue(Boolean.FALSE);
        // Sends the negation of the captured isFavorite, so true requests false and false requests
        // true.
        this.onToggleFavorite.invoke(this.friend.user.id, Boolean.valueOf(!this.isFavorite));
        return T8.E_2.a;
    }
}
