/*
 * Click handler with two modes chosen by kind; both constructors reuse the same fields. Kind 0
 * copies the profile link from a DiscoverUiState to the system clipboard and reports the result in
 * a snackbar, using a coroutine launched on the given scope. Kind 1 opens the audience picker for
 * email visibility.
 */
package app.solronix.friends;


import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.settings.ClipboardLabels;

import java.util.List;

public final class ProfileCopyAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Holds the CoroutineScope for kind 0 and the option list for kind 1. Likewise, context holds
     * a Context or the selection list, and extra holds the SnackbarHostState or the target state.
     */
    public final Object source;
    public final androidx.compose.runtime.MutableState state;
    public final Object context;
    public final Object extra;

    public ProfileCopyAction(androidx.compose.material3.SnackbarHostState snackbarHostState, androidx.compose.runtime.MutableState state, Context context, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.kind = 0;
        this.source = coroutineScope;
        this.state = state;
        this.context = context;
        this.extra = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A blank link, whether empty or only whitespace, is not copied; the
                // link-unavailable snackbar is shown instead.
                if (kotlin.text.StringsKt.isBlank(((DiscoverUiState) this.state.getValue()).profileLink)) {
                    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.source;
                    androidx.compose.material3.SnackbarHostState snackbarHostState = (androidx.compose.material3.SnackbarHostState) this.extra;
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowProfileLinkUnavailableCoroutine(snackbarHostState, null));
                } else {
                    String profileLink = ((DiscoverUiState) this.state.getValue()).profileLink;
                    Object systemService = ((Context) this.context).getSystemService("clipboard");
                    // getSystemService can return null or another type, and in that case nothing
                    // is put on the clipboard.
                    ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    if (clipboardManager != null) {
                        // The clip is plain text that carries the link under a fixed label.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("GaGa profile", profileLink));
                    }
                    kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.source;
                    androidx.compose.material3.SnackbarHostState snackbarHostState2 = (androidx.compose.material3.SnackbarHostState) this.extra;
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CopyProfileLinkAction(snackbarHostState2, null));
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Kind 1 hands the picker the state, the target state, the "email" key with its
                // title, and the option list.
                ClipboardLabels.showAudiencePicker(this.state, (androidx.compose.runtime.MutableState) this.extra, "email", "Email visibility", (List) this.source);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Second constructor, which selects kind 1.
     */
    public ProfileCopyAction(List options, List selection, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState target) {
        this.kind = 1;
        this.source = options;
        this.context = selection;
        this.state = state;
        this.extra = target;
    }
}
