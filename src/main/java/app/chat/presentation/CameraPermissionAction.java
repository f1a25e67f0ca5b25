/*
 * Checks the camera permission when invoked. If it is already granted, the camera launcher's
 * onGranted callback runs directly; otherwise the stored result launcher is launched with the
 * camera permission string. Returns Unit either way.
 */
package app.chat.presentation;

import android.Manifest;
import android.content.Context;

import androidx.core.content.ContextCompat;

import app.chat.ui.CameraLauncher;



import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionAction implements Function0 {
    public final Context context;
    public final CameraLauncher launcher;
    /**
     * Launched only when the camera permission is not yet granted.
     */
    public final androidx.activity.compose.ManagedActivityResultLauncher onDenied;

    public CameraPermissionAction(Context context, CameraLauncher cameraLauncher, androidx.activity.compose.ManagedActivityResultLauncher photoPickerLauncher) {
        this.context = context;
        this.launcher = cameraLauncher;
        this.onDenied = photoPickerLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.CAMERA) == 0) {
            this.launcher.onGranted.invoke();
        } else {
            this.onDenied.launch(Manifest.permission.CAMERA);
        }
        return UnitValue.INSTANCE;
    }
}
