/*
 * Callback that takes a Uri and, when it is non-null, launches a SaveQrLambda on the captured
 * scope with the view model, snackbar host, busy state, context and that Uri. A null Uri, as from
 * a cancelled pick, does nothing.
 */
package app.feature.qr;

import android.content.Context;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileQrUriHandler implements Function1 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MyQrViewModel qrHelper;
    public final androidx.compose.material3.SnackbarHostState snackbarHost;
    public final androidx.compose.runtime.MutableState busyState;
    public final Context context;

    public ProfileQrUriHandler(kotlinx.coroutines.CoroutineScope scope, MyQrViewModel qrHelper, androidx.compose.material3.SnackbarHostState snackbarHost, androidx.compose.runtime.MutableState busyState, Context context) {
        this.scope = scope;
        this.qrHelper = qrHelper;
        this.snackbarHost = snackbarHost;
        this.busyState = busyState;
        this.context = context;
    }

    public final Object invoke(Object uriObj) {
        uriObj = (Uri)uriObj;
        // The null check is folded into an int: 1 when a Uri arrived and the save starts, 0 when
        // invoke only returns Unit.
        int subject = ((Uri)uriObj == null) ? 0 : 1;

        if (subject != 0) {
            Uri uri = (Uri)uriObj;
            MyQrViewModel qrHelper = this.qrHelper;
            androidx.compose.runtime.MutableState busyState = this.busyState;
            Context context = this.context;
            androidx.compose.material3.SnackbarHostState snackbarHost = this.snackbarHost;

            // The trailing null is the continuation argument.
            SaveQrLambda saver =
                    new SaveQrLambda(
                            qrHelper,
                            snackbarHost,
                            busyState,
                            context,
                            uri,
                            null
                    );

            kotlinx.coroutines.CoroutineScope scope = this.scope;

            // Returns right after launching; any busy-state or snackbar updates by the coroutine
            // happen after invoke has returned.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, saver);
        }

        return Unit.INSTANCE;
    }
}
