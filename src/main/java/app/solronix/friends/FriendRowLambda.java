package app.solronix.friends;

import A0.k7_2;

import app.solronix.ui.AvatarKt;
import app.chat.presentation.ResetStateLambda;
import app.solronix.core.model.Friend;
import app.solronix.core.model.User;
import app.solronix.friends.PeopleComposables;

/**
 * kind selects the content: 0 shows a User's avatar, 1 shows removal text for a Friend, and any
 * other kind wires a ResetStateLambda to an E0.q0_2 payload.
 */
public final class FriendRowLambda implements h9.p_2 {
    public final int kind;
    public final Object payload;

    public FriendRowLambda(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // h9.p_2
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                E0.k_2 composer = (E0.k_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
                    composer.x();
                } else {
                    User user = (User) this.payload;
                    AvatarKt.Avatar(user.avatarUrl, user.displayName(), null, 0.0f, null, false, composer, 0, 60);
                }
                return T8.E_2.a;
            case 1:
                E0.k_2 composer2 = (E0.k_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.t()) {
                    composer2.x();
                } else {
                    // The name comes from the Friend's user, not the Friend itself. The message
                    // states that existing messages are kept.
                    String message = H.S0_2.d("Remove ", ((Friend) this.payload).user.displayName(), " from your friends? Existing messages are kept.");
                    k7_2.b(message, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return T8.E_2.a;
            default:
                E0.k_2 composer3 = (E0.k_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.t()) {
                    composer3.x();
                } else {
                    composer3.K(-2013509435);
                    Object remembered = composer3.g();
                    // Only the empty-slot check applies. The ResetStateLambda built on the first
                    // pass keeps the payload captured then.
                    if (remembered == E0.k_2.a_2.a) {
                        remembered = new ResetStateLambda((E0.q0_2) this.payload, 8);
                        composer3.D(remembered);
                    }
                    h9.a_2 onClick = (h9.a_2) remembered;
                    composer3.C();
                    A0.f0_2.d(onClick, null, false, null, null, null, PeopleComposables.buttonContent, composer3, 805306374, 510);
                }
                return T8.E_2.a;
        }
    }
}
