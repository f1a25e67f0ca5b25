/*
 * Click handler with two modes chosen by kind. Kind 0 launches an activity-result launcher for the
 * profile link, or shows a sign-in snackbar when the link in the DiscoverUiState is blank. Any
 * other kind opens the audience picker for phone visibility.
 */
package app.solronix.friends;


import app.settings.ClipboardLabels;

import java.util.List;

public final class ProfileVisibilityAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object source;
    public final Object action;
    public final androidx.compose.runtime.MutableState state;
    public final Object extra;

    /**
     * Field types follow kind. For 0, source is a CoroutineScope, action is a
     * ManagedActivityResultLauncher and extra is a SnackbarHostState; otherwise source is the
     * option list and extra is the target state.
     */
    public ProfileVisibilityAction(Object source, Object action, androidx.compose.runtime.MutableState state, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.action = action;
        this.state = state;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (kotlin.text.StringsKt.isBlank(((DiscoverUiState) this.state.getValue()).profileLink)) {
                    kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.source, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowSignInMessageCoroutine((androidx.compose.material3.SnackbarHostState) this.extra, null));
                } else {
                    ((androidx.activity.compose.ManagedActivityResultLauncher) this.action).launch(null);
                }
                return kotlin.Unit.INSTANCE;
            default:
                ClipboardLabels.showAudiencePicker(this.state, (androidx.compose.runtime.MutableState) this.extra, "phone", "Phone visibility", (List) this.source);
                return kotlin.Unit.INSTANCE;
        }
    }
}
