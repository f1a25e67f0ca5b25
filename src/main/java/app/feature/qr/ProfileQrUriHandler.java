package app.feature.qr;

import A0.c6_2;
import C5.g_2;
import E0.q0_2;
import T8.Unit;
import android.content.Context;
import android.net.Uri;
import h9.Function1;
import y9.c_2;

/**
 * Handles the chosen destination uri by handing a SaveQrLambda to g_2.y on scope.
 */
public final class ProfileQrUriHandler implements Function1 {
    public final c_2 scope;
    public final MyQrViewModel qrHelper;
    public final c6_2 snackbarHost;
    public final q0_2 busyState;
    public final Context context;

    public ProfileQrUriHandler(c_2 scope, MyQrViewModel qrHelper, c6_2 snackbarHost, q0_2 busyState, Context context) {
        this.scope = scope;
        this.qrHelper = qrHelper;
        this.snackbarHost = snackbarHost;
        this.busyState = busyState;
        this.context = context;
    }

    public final Object invoke(Object uriObj) {
        uriObj = (Uri)uriObj;
        int subject = ((Uri)uriObj == null) ? 0 : 1;

        // A null uri does nothing: nothing is saved and busyState is left as it is.
        if (subject != 0) {
            Uri uri = (Uri)uriObj;
            MyQrViewModel qrHelper = this.qrHelper;
            q0_2 busyState = this.busyState;
            Context context = this.context;
            c6_2 snackbarHost = this.snackbarHost;

            // Receives the busy state and snackbar so it can report the result of the save.
            SaveQrLambda saver =
                    new SaveQrLambda(
                            qrHelper,
                            snackbarHost,
                            busyState,
                            context,
                            uri,
                            null
                    );

            c_2 scope = this.scope;

            g_2.y(scope, null, null, saver, 3);
        }

        return Unit.INSTANCE;
    }
}
