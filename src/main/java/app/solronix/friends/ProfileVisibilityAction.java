package app.solronix.friends;

import A0.c6_2;

import app.settings.ClipboardLabels;

import java.util.List;

/**
 * Kind 0 handles the profile link. Any other kind opens the phone visibility picker, reading
 * source as the option list and extra as an E0.q0_2.
 */
public final class ProfileVisibilityAction implements h9.a_2 {
    public final int kind;
    public final Object source;
    public final Object action;
    public final E0.q0_2 state;
    public final Object extra;

    public ProfileVisibilityAction(Object source, Object action, E0.q0_2 state, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.action = action;
        this.state = state;
        this.extra = extra;
    }

    @Override // h9.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // If q9.t_2.o0 holds for profileLink, a coroutine shows the sign-in message
                // instead of calling action.a(null).
                if (q9.t_2.o0(((DiscoverUiState) this.state.getValue()).profileLink)) {
                    C5.g_2.y((y9.c_2) this.source, null, null, new ShowSignInMessageCoroutine((c6_2) this.extra, null), 3);
                } else {
                    ((h.k_2) this.action).a(null);
                }
                return T8.E_2.a;
            default:
                ClipboardLabels.openVisibilityPicker(this.state, (E0.q0_2) this.extra, "phone", "Phone visibility", (List) this.source);
                return T8.E_2.a;
        }
    }
}
