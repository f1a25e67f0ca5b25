/*
 * Click action that opens the system photo picker limited to videos through a captured activity
 * result launcher. The picked item goes to the callback the launcher was registered with. Both
 * values of variant build and launch the same video-only request.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction2 implements Function0 {
    public final int variant;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;

    public StateSetterAction2(androidx.activity.compose.ManagedActivityResultLauncher launcher, int i) {
        this.variant = i;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        androidx.activity.compose.ManagedActivityResultLauncher launcher = this.launcher;
        switch (this.variant) {
            case 0:
                androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly mediaType = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
                // The default request is replaced on the next line by one built for VideoOnly, so
                // the launched request always limits the picker to videos.
                androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest();
                request = androidx.activity.result.PickVisualMediaRequestKt.PickVisualMediaRequest(mediaType);
                launcher.launch(request);
                return Unit.INSTANCE;
            default:
                androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly mediaType2 = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
                androidx.activity.result.PickVisualMediaRequest request2 = new androidx.activity.result.PickVisualMediaRequest();
                request2 = androidx.activity.result.PickVisualMediaRequestKt.PickVisualMediaRequest(mediaType2);
                launcher.launch(request2);
                return Unit.INSTANCE;
        }
    }
}
