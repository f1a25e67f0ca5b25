package app.chat.ui;

import android.widget.VideoView;
import java.util.List;
import runtime2.UnitValue;

public final class ResetDraftAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState attachmentState;
    public final androidx.compose.runtime.MutableState draftState;
    public final androidx.compose.runtime.MutableState inputState;
    public final List recipients;
    public final androidx.compose.runtime.MutableState textState;
    public final long timestamp;
    public final VideoView videoView;

    public ResetDraftAction(long timestamp2, androidx.compose.runtime.MutableState draftState2, androidx.compose.runtime.MutableState attachmentState2, VideoView videoView2, List recipients2, androidx.compose.runtime.MutableState textState2, androidx.compose.runtime.MutableState inputState2) {
        this.timestamp = timestamp2;
        this.draftState = draftState2;
        this.attachmentState = attachmentState2;
        this.videoView = videoView2;
        this.recipients = recipients2;
        this.textState = textState2;
        this.inputState = inputState2;
    }

    @Override
    public final Object invoke() {
        // Each call starts the edits from the captured timestamp, not from whatever the draft
        // currently holds.
        VideoEdits initialEdits = new VideoEdits(this.timestamp);
        androidx.compose.runtime.MutableState mutableState = this.draftState;
        androidx.compose.runtime.MutableState mutableState2 = this.attachmentState;
        List list = this.recipients;
        VideoReviewSheetKt.updateTrimRange(mutableState, mutableState2, this.textState, this.videoView, initialEdits, list);
        // The input text is cleared only after updateTrimRange has returned.
        this.inputState.setValue("");
        return UnitValue.INSTANCE;
    }
}
