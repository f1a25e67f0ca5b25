/*
 * Coroutine body that asks for the camera permission when scanning is enabled, the permission is
 * not held and no request has been made yet. The two Compose states are shared with the scanner
 * composable, and the requested flag makes the launch a one-time action for as long as it stays
 * true. create copies the captured values into a fresh instance and invoke runs it; nothing in it
 * suspends, so it completes in one pass.
 */
package app.feature.qr;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(
        f = "QrCameraScanner.kt",
        l = {},
        m = "invokeSuspend",
        c = "app.solronix.feature.qr.QrCameraScannerKt$QrCameraScanner$1$1"
)
// Kotlin name: QrCameraScannerKt$QrCameraScanner$1$1
public final class CameraPermissionRequester extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Captured once at construction, so a later change to the enabled flag is only seen by a new
    // instance.
    public final boolean oldenabled;
    public final androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean> flags;
    public final androidx.compose.runtime.MutableState<Boolean> hasPermission;
    public final androidx.compose.runtime.MutableState<Boolean> permissionRequested;

    public CameraPermissionRequester(boolean oldenabled, androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean> flags, androidx.compose.runtime.MutableState<Boolean> hasPermission, androidx.compose.runtime.MutableState<Boolean> permissionRequested, kotlin.coroutines.Continuation<? super CameraPermissionRequester> completion) {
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

        // Both conditions are read from state at run time, so a permission granted since the last
        // run skips the request.
        if (oldenabled && !hasPermission.getValue().booleanValue()) {
            androidx.compose.runtime.MutableState<Boolean> requested = permissionRequested;

            if (!requested.getValue().booleanValue()) {
                // Set before launching, so if the body runs again before the dialog result arrives
                // it finds true and does not open a second request.
                requested.setValue(Boolean.TRUE);

                String PERMISSION_CAMERA = "android.permission.CAMERA";
                flags.launch(PERMISSION_CAMERA);
            }
        }

        return Unit.INSTANCE;
    }
}
