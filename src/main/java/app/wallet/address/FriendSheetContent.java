package app.wallet.address;

import A0.v0_2;

import E0.k_2;

import app.solronix.core.model.Friend;

import friends.FriendToggleLambda;

/**
 * Shows the friend sheet with a toggle callback built from the view model and the friend.
 */
public final class FriendSheetContent implements h9.p_2 {
    public final boolean friendSheetVisible;
    public final SendCoinsViewModel state;
    public final Friend friend;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        int dirty = ((Number) obj2).intValue() & 3;
        // Skip when nothing changed and the composer allows skipping.
        if (dirty == 2 && composer.t()) {
            composer.x();
        } else {
            composer.K(-752531116);
            // A new FriendToggleLambda is built only if either check reports a change or the
            // stored slot still holds k_2.a_2.a; otherwise the stored one is reused.
            boolean changed = composer.l(this.state) | composer.l(this.friend);
            Object cached = composer.g();
            if (changed || cached == k_2.a_2.a) {
                cached = new FriendToggleLambda(this.state, this.friend, 1);
                composer.D(cached);
            }
            composer.C();
            v0_2.a(this.friendSheetVisible, (h9.l_2) cached, null, false, null, composer, 0, 60);
        }
        return T8.E_2.a;
    }

    public FriendSheetContent(boolean z, SendCoinsViewModel sendCoinsViewModel, Friend friend) {
        this.friendSheetVisible = z;
        this.state = sendCoinsViewModel;
        this.friend = friend;
    }
}
