/*
 * Click handler that copies the profile's QR payload to the system clipboard as plain text, then
 * launches a NotifySnackbarAction on the captured scope to show "Profile link copied" in the
 * snackbar host.
 */
package app.feature.qr;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyProfileLinkAction implements Function0 {
    public final MyQrUi profile;
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.material3.SnackbarHostState snackbarHost;

    public CopyProfileLinkAction(MyQrUi profile, Context context, kotlinx.coroutines.CoroutineScope scope, androidx.compose.material3.SnackbarHostState snackbarHost) {
        this.profile = profile;
        this.context = context;
        this.scope = scope;
        this.snackbarHost = snackbarHost;
    }

    public final Object invoke() {
        String qrPayload = this.profile.qrPayload;

        Object systemService = this.context.getSystemService("clipboard");

        ClipboardManager clipboard;

        // If the service is missing or not a ClipboardManager, clipboard stays null and the copy
        // is skipped without error.
        if (systemService instanceof ClipboardManager) {
            clipboard = (ClipboardManager)systemService;
        } else {
            clipboard = null;
        }

        if (clipboard != null) {
            // setPrimaryClip replaces whatever the clipboard held before.
            clipboard.setPrimaryClip(
                    ClipData.newPlainText("Pebble profile", qrPayload));
        }

        kotlinx.coroutines.CoroutineScope scope = this.scope;
        String text = "Profile link copied";

        // The message is launched in both cases, so it also appears when no clipboard was
        // available.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NotifySnackbarAction(this.snackbarHost, text, null));

        return Unit.INSTANCE;
    }

}
