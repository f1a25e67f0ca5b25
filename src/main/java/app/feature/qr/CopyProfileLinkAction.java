package app.feature.qr;

import A0.c6_2;
import C5.g_2;
import T8.Unit;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import h9.Function0;
import y9.c_2;

/**
 * Copies the profile payload to the clipboard and confirms with a snackbar.
 */
public final class CopyProfileLinkAction implements Function0 {
    public final MyQrUi profile;
    public final Context context;
    public final c_2 scope;
    public final c6_2 snackbarHost;

    public CopyProfileLinkAction(MyQrUi profile, Context context, c_2 scope, c6_2 snackbarHost) {
        this.profile = profile;
        this.context = context;
        this.scope = scope;
        this.snackbarHost = snackbarHost;
    }

    public final Object invoke() {
        String qrPayload = this.profile.qrPayload;

        Object systemService = this.context.getSystemService("clipboard");

        ClipboardManager clipboard;

        // A missing or unexpected clipboard service means nothing is copied.
        if (systemService instanceof ClipboardManager) {
            clipboard = (ClipboardManager)systemService;
        } else {
            clipboard = null;
        }

        if (clipboard != null) {
            clipboard.setPrimaryClip(
                    ClipData.newPlainText("Pebble profile", qrPayload));
        }

        c_2 scope = this.scope;
        String text = "Profile link copied";

        // The confirmation is shown even when no clipboard was available.
        g_2.y(
                scope,
                null,
                null,
                new NotifySnackbarAction(this.snackbarHost, text, null),
                3
        );

        return Unit.INSTANCE;
    }

}
