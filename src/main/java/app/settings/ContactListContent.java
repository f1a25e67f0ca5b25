package app.settings;

import app.chat.presentation.ContactListFlow;
import java.util.Set;

/**
 * Button content that remembers the contact list loader for the current view model.
 */
public final class ContactListContent implements h9.p_2 {
    public final NotificationInboxViewModel viewModel;
    public final E0.q0_2<Set<String>> friendsState;
    public final E0.q0_2<Boolean> loadingState;

    public ContactListContent(NotificationInboxViewModel viewModel, E0.q0_2<Set<String>> friendsState, E0.q0_2<Boolean> loadingState) {
        this.viewModel = viewModel;
        this.friendsState = friendsState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = ((Number) changed).intValue();
        if ((i & 3) == 2 && composer2.t()) {
            composer2.x();
            return T8.E_2.a;
        }

        composer2.K(-2140129881);
        boolean inputsChanged = composer2.l(viewModel);
        Object rememberedValue = composer2.g();
        // A new ContactListFlow is built only when viewModel differs from the last pass or nothing
        // is remembered yet. Otherwise the stored instance, with its original state holders, is
        // reused.
        if (inputsChanged || rememberedValue == E0.k_2.a_2.a) {
            E0.q0_2<Set<String>> friends = friendsState;
            E0.q0_2<Boolean> loading = loadingState;
            rememberedValue = new ContactListFlow(viewModel, friends, loading);
            composer2.D(rememberedValue);
        }
        h9.a_2 callback = (h9.a_2) rememberedValue;
        // This closes the group opened by K above and runs on both paths.
        composer2.C();

        // The click callback is the remembered ContactListFlow, and the content is the shared
        // NotificationDialogButtons.dismissButton.
        A0.f0_2.d(callback, null, false, null, null, null, NotificationDialogButtons.dismissButton, composer2, 805306368, 510);
        return T8.E_2.a;
    }
}
