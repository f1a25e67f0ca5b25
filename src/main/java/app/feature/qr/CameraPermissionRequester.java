package app.feature.qr;

import E0.q0_2;
import T8.ResultKt;
import T8.Unit;
import X8.Continuation;
import Y8.CoroutineSingletons;
import Z8.DebugMetadata;
import Z8.SuspendLambda;
import h.k_2;
import h9.Function2;

/**
 * Asks for the camera permission at most once. It asks only when oldenabled is true, the
 * permission is not granted and no request was made before.
 */
@DebugMetadata(
        f = "QrCameraScanner.kt",
        l = {},
        m = "invokeSuspend",
        c = "app.solronix.feature.qr.QrCameraScannerKt$QrCameraScanner$1$1"
)
// Kotlin name: QrCameraScannerKt$QrCameraScanner$1$1
public final class CameraPermissionRequester extends SuspendLambda implements Function2 {
    public final boolean oldenabled;
    public final k_2<String, Boolean> flags;
    public final q0_2<Boolean> hasPermission;
    public final q0_2<Boolean> permissionRequested;

    public CameraPermissionRequester(boolean oldenabled, k_2<String, Boolean> flags, q0_2<Boolean> hasPermission, q0_2<Boolean> permissionRequested, Continuation<? super CameraPermissionRequester> completion) {
        super(2, (Continuation) completion);
        this.oldenabled = oldenabled;
        this.flags = flags;
        this.hasPermission = hasPermission;
        this.permissionRequested = permissionRequested;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CameraPermissionRequester(this.oldenabled, this.flags, this.hasPermission, this.permissionRequested, (Continuation) completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((CameraPermissionRequester) (Object) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        if (oldenabled && !hasPermission.getValue().booleanValue()) {
            q0_2<Boolean> requested = permissionRequested;

            if (!requested.getValue().booleanValue()) {
                // Marked before the request goes out, so a rerun of this block sees true and does
                // not ask a second time.
                requested.setValue(Boolean.TRUE);

                String PERMISSION_CAMERA = "android.permission.CAMERA";
                // Passes the camera permission name to flags.a.
                flags.a(PERMISSION_CAMERA);
            }
        }

        return Unit.INSTANCE;
    }
}
