package app.feature.qr;

import A0.c6_2;
import C5.g_2;
import E0.q0_2;
import T8.Unit;
import android.content.Context;
import h9.Function0;
import y9.c_2;

/**
 * Click handler that marks the screen as loading and hands a ShareQrImageAction for the current
 * profile to g_2.y on the given scope.
 */
public final class ProfileQrLaunchAction implements Function0 {
    public final c_2 scope;
    public final q0_2 loadingState;
    public final MyQrUi profile;
    public final Context context;
    public final MyQrViewModel sharer;
    public final c6_2 snackbarState;

    public ProfileQrLaunchAction(c_2 scope, q0_2 loadingState, MyQrUi profile, Context context, MyQrViewModel sharer, c6_2 snackbarState) {
        this.scope = scope;
        this.loadingState = loadingState;
        this.profile = profile;
        this.context = context;
        this.sharer = sharer;
        this.snackbarState = snackbarState;
    }

    public final Object invoke() {
        q0_2 loadingState = this.loadingState;
        // The flag is set before the task is handed off, so it is already true when invoke
        // returns; loadingState is also passed into the task.
        MyQrScreenKt.setFlag(loadingState, true);
        MyQrViewModel sharer = this.sharer;
        c6_2 snackbarState = this.snackbarState;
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

        c_2 scope = this.scope;

        g_2.y(scope, null, null, action, 3);

        return Unit.INSTANCE;
    }
}
