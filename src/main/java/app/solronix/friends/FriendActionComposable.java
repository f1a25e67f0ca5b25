package app.solronix.friends;

import app.solronix.core.model.User;

/**
 * Content for one user action. The third argument to A0.f0_2.d is !busy, and the click handler is
 * cached between invocations.
 */
public final class FriendActionComposable implements h9.p_2 {
    public final h9.l_2<String, T8.E_2> onAction;
    public final User user;
    public final boolean busy;

    public FriendActionComposable(h9.l_2<? super String, T8.E_2> onAction, User user, boolean busy) {
        this.onAction = (h9.l_2<String, T8.E_2>) onAction;
        this.user = user;
        this.busy = busy;
    }

    @Override // h9.p_2
    public final Object invoke(Object composerArg, Object changed) {
        E0.k_2 composer = (E0.k_2) composerArg;
        // If the low two bits of changed equal 2 and composer.t() is true, composer.x() is called
        // and nothing below runs.
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.x();
        } else {
            composer.K(2036492685);
            // Either check returning true forces a new UserActionClick, so the cached handler
            // follows the current onAction and user.
            boolean invalid = composer.J(this.onAction) | composer.l(this.user);
            Object remembered = composer.g();
            if (invalid || remembered == E0.k_2.a_2.a) {
                remembered = new UserActionClick(this.onAction, this.user);
                composer.D(remembered);
            }
            h9.a_2 onClick = (h9.a_2) remembered;
            composer.C();
            A0.f0_2.d(onClick, null, !this.busy, null, null, null, FriendsComposables.buttonContent, composer, 805306368, 506);
        }
        return T8.E_2.a;
    }
}
