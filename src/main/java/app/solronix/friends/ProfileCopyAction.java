package app.solronix.friends;

import A0.c6_2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.settings.ClipboardLabels;

import java.util.List;

/**
 * Kind 0 copies the profile link. Kind 1 opens the email visibility picker. Field meanings depend
 * on which constructor ran.
 */
public final class ProfileCopyAction implements h9.a_2 {
    public final int kind;
    public final Object source;
    public final E0.q0_2 state;
    public final Object context;
    public final Object extra;

    public ProfileCopyAction(c6_2 snackbarHostState, E0.q0_2 state, Context context, y9.c_2 coroutineScope) {
        this.kind = 0;
        this.source = coroutineScope;
        this.state = state;
        this.context = context;
        this.extra = snackbarHostState;
    }

    @Override // h9.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // If q9.t_2.o0 holds for profileLink, only the unavailable message is shown and
                // the clipboard is not touched.
                if (q9.t_2.o0(((DiscoverUiState) this.state.getValue()).profileLink)) {
                    y9.c_2 coroutineScope = (y9.c_2) this.source;
                    c6_2 snackbarHostState = (c6_2) this.extra;
                    C5.g_2.y(coroutineScope, null, null, new ShowProfileLinkUnavailableCoroutine(snackbarHostState, null), 3);
                } else {
                    // The link is read from state again here rather than reused from the check
                    // above.
                    String profileLink = ((DiscoverUiState) this.state.getValue()).profileLink;
                    Object systemService = ((Context) this.context).getSystemService("clipboard");
                    // A null service or a different type both skip the copy. The confirmation
                    // coroutine below still runs.
                    ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    if (clipboardManager != null) {
                        // The clip label is "GaGa profile" and the text is the link exactly as
                        // read.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("GaGa profile", profileLink));
                    }
                    y9.c_2 coroutineScope2 = (y9.c_2) this.source;
                    c6_2 snackbarHostState2 = (c6_2) this.extra;
                    C5.g_2.y(coroutineScope2, null, null, new CopyProfileLinkAction(snackbarHostState2, null), 3);
                }
                return T8.E_2.a;
            default:
                ClipboardLabels.openVisibilityPicker(this.state, (E0.q0_2) this.extra, "email", "Email visibility", (List) this.source);
                return T8.E_2.a;
        }
    }

    /**
     * Kind 1 layout: source holds the options, context the selection, and extra the target state.
     */
    public ProfileCopyAction(List options, List selection, E0.q0_2 state, E0.q0_2 target) {
        this.kind = 1;
        this.source = options;
        this.context = selection;
        this.state = state;
        this.extra = target;
    }
}
