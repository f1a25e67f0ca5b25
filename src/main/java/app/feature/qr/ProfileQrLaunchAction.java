/*
 * Click handler for sharing the QR image: it turns on the loading flag through
 * MyQrScreenKt.setFlag, then launches a ShareQrImageAction on the captured scope with the profile,
 * context, view model, snackbar host and that same loading state.
 */
package app.feature.qr;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileQrLaunchAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState loadingState;
    public final MyQrUi profile;
    public final Context context;
    public final MyQrViewModel sharer;
    public final androidx.compose.material3.SnackbarHostState snackbarState;

    public ProfileQrLaunchAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState loadingState, MyQrUi profile, Context context, MyQrViewModel sharer, androidx.compose.material3.SnackbarHostState snackbarState) {
        this.scope = scope;
        this.loadingState = loadingState;
        this.profile = profile;
        this.context = context;
        this.sharer = sharer;
        this.snackbarState = snackbarState;
    }

    public final Object invoke() {
        androidx.compose.runtime.MutableState loadingState = this.loadingState;
        // Set synchronously before the coroutine is launched, so the loading flag is already on
        // when the launched work begins; nothing in this handler turns it off again.
        MyQrScreenKt.setFlag(loadingState, true);
        MyQrViewModel sharer = this.sharer;
        androidx.compose.material3.SnackbarHostState snackbarState = this.snackbarState;
        MyQrUi profile = this.profile;
        Context context = this.context;

        ShareQrImageAction action =
                new ShareQrImageAction(
                        profile,
                        context,
                        sharer,
                        snackbarState,
                        loadingState,
                        null);

        kotlinx.coroutines.CoroutineScope scope = this.scope;

        // launch returns at once, so invoke ends while the share work is still pending.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, action);

        return Unit.INSTANCE;
    }
}
