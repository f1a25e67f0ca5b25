package app.solronix.friends;

import A0.H1_2;
import A0.k7_2;

import app.ui.window.Dimens;

/**
 * Three states, checked in order. isFriend takes precedence over isRequested, and onSendRequest is
 * offered only when both are false.
 */
public final class FriendsSectionContent implements h9.p_2 {
    public final boolean isFriend;
    public final boolean isRequested;
    public final h9.a_2<T8.E_2> onSendRequest;
    public final boolean sending;

    public FriendsSectionContent(boolean isFriend, boolean isRequested, h9.a_2<T8.E_2> onSendRequest, boolean sending) {
        this.isFriend = isFriend;
        this.isRequested = isRequested;
        this.onSendRequest = onSendRequest;
        this.sending = sending;
    }

    @Override // h9.p_2
    public final Object invoke(Object composerArg, Object changed) {
        E0.k_2 composer = (E0.k_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.x();
        } else if (this.isFriend) {
            composer.K(1731139);
            // Static "Friends" label; no callback is attached in this branch.
            k7_2.b("Friends", androidx.compose.foundation.layout.f_2.j(Q0.h_2.a_2.a, 0.0f, 0.0f, Dimens.spacing, 0.0f, 11), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131068);
            composer.C();
        } else if (this.isRequested) {
            composer.K(1734429);
            H1_2.a(ui.icons.J_2.a(), "Requested", androidx.compose.foundation.layout.f_2.j(Q0.h_2.a_2.a, 0.0f, 0.0f, Dimens.spacing, 0.0f, 11), 0L, composer, 48, 8);
            composer.C();
        } else {
            composer.K(1741418);
            // Passes !sending and gives SendButtonContent the same flag, so both follow one
            // in-flight send.
            A0.f0_2.d(this.onSendRequest, null, !this.sending, null, null, null, M0.b_2.b(1407345256, new SendButtonContent(this.sending), composer), composer, 805306368, 506);
            composer.C();
        }
        return T8.E_2.a;
    }
}
