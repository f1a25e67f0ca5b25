/*
 * Renders a TextButton whose click handler is a ContactListFlow built from the
 * NotificationInboxViewModel, the friends set state and the loading flag state, with its label
 * from NotificationDialogButtons.dismissButton. The handler is stored in composition memory inside
 * a replace group and recreated only when the view model instance changes or nothing was stored
 * yet.
 */
package app.settings;

import app.chat.presentation.ContactListFlow;
import java.util.Set;

/**
 * Button content that remembers the contact list loader for the current view model.
 */
public final class ContactListContent implements kotlin.jvm.functions.Function2 {
    public final NotificationInboxViewModel viewModel;
    public final androidx.compose.runtime.MutableState<Set<String>> friendsState;
    public final androidx.compose.runtime.MutableState<Boolean> loadingState;

    public ContactListContent(NotificationInboxViewModel viewModel, androidx.compose.runtime.MutableState<Set<String>> friendsState, androidx.compose.runtime.MutableState<Boolean> loadingState) {
        this.viewModel = viewModel;
        this.friendsState = friendsState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = ((Number) changed).intValue();
        // Returning early on the skip path keeps it away from the replace group, so the start and
        // end calls below always run as a pair.
        if ((i & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }

        composer2.startReplaceGroup(-2140129881);
        boolean inputsChanged = composer2.changedInstance(viewModel);
        Object rememberedValue = composer2.rememberedValue();
        // Only the view model instance is compared, so the handler keeps the friendsState and
        // loadingState it was created with.
        if (inputsChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            androidx.compose.runtime.MutableState<Set<String>> friends = friendsState;
            androidx.compose.runtime.MutableState<Boolean> loading = loadingState;
            rememberedValue = new ContactListFlow(viewModel, friends, loading);
            composer2.updateRememberedValue(rememberedValue);
        }
        kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) rememberedValue;
        composer2.endReplaceGroup();

        androidx.compose.material3.ButtonKt.TextButton(callback, null, false, null, null, null, null, null, null, NotificationDialogButtons.dismissButton, composer2, 805306368, 510);
        return kotlin.Unit.INSTANCE;
    }
}
