/*
 * Re-invokes MessageContentKt.UploadProgress with the captured upload state, progress and cancel
 * callback, so Compose can run that composable again on its own.
 */
package app.chat.ui;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final UploadState2 uploadState;
    public final Integer progress;
    public final Function0 onCancel;
    public final int changedFlags;
    public ToolbarContent(UploadState2 uploadState, Integer progress, Function0 onCancel, int changedFlags) {
        this.uploadState = uploadState; this.progress = progress; this.onCancel = onCancel; this.changedFlags = changedFlags;
    }
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags | 1 sets the lowest bit before the flags are passed on. For example, 6
        // becomes 7.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        MessageContentKt.UploadProgress(uploadState, progress, onCancel, composer, changed);
        return UnitValue.INSTANCE;
    }
}
