package app.feature.qr;

import C5.g_2;
import E0.q0_2;
import T8.Unit;
import android.content.Context;
import android.net.Uri;
import h9.Function1;
import y9.c_2;

/**
 * Handles the picked image. A non-null uri starts an AddByCodeImagePicker on scope, passing the
 * view model and the pending, busy and error states.
 */
public final class ImagePickedHandler implements Function1 {
    public final c_2 scope;
    public final Context context;
    public final AddByCodeViewModel profileHolder;
    public final q0_2 pendingState;
    public final q0_2 busyState;
    public final q0_2 errorState;

    public ImagePickedHandler(c_2 scope, Context context, AddByCodeViewModel profileHolder, q0_2 pendingState, q0_2 busyState, q0_2 errorState) {
        this.scope = scope;
        this.context = context;
        this.profileHolder = profileHolder;
        this.pendingState = pendingState;
        this.busyState = busyState;
        this.errorState = errorState;
    }

    public final Object invoke(Object uriObj) {
        Uri uri = (Uri) uriObj;
        // A null uri does nothing: no task is created and no state changes.
        if (uri != null) {
            AddByCodeViewModel profileHolder = this.profileHolder;
            q0_2 errorState = this.errorState;
            q0_2 busyState = this.busyState;
            Context context = this.context;
            q0_2 pendingState = this.pendingState;

            AddByCodeImagePicker picker =
                    new AddByCodeImagePicker(
                            context,
                            uri,
                            profileHolder,
                            pendingState,
                            busyState,
                            errorState,
                            null
                    );

            c_2 scope = this.scope;

            g_2.y(scope, null, null, picker, 3);
        }

        return Unit.INSTANCE;
    }
}
