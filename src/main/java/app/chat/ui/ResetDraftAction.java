/*
 * Resets a video draft to fresh edits built from the captured timestamp and then empties the input
 * text. The edits, both draft states, the text state, the VideoView and the recipient list all go
 * to updateTrimRange in one call. Clearing the input comes after that call, so the input is
 * emptied only once updateTrimRange returns without throwing.
 */
package app.chat.ui;

import android.widget.VideoView;
import java.util.List;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ResetDraftAction implements Function0 {
    public final MutableState attachmentState;
    public final MutableState draftState;
    public final MutableState inputState;
    public final List recipients;
    public final MutableState textState;
    public final long timestamp;
    public final VideoView videoView;

    public ResetDraftAction(long timestamp2, MutableState draftState2, MutableState attachmentState2, VideoView videoView2, List recipients2, MutableState textState2, MutableState inputState2) {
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
        VideoEdits initialEdits = new VideoEdits(this.timestamp);
        MutableState mutableState = this.draftState;
        MutableState mutableState2 = this.attachmentState;
        List list = this.recipients;
        // Argument order differs from the constructor's: the text state comes before the view
        // here, and the edits precede the list.
        VideoReviewSheetKt.updateTrimRange(mutableState, mutableState2, this.textState, this.videoView, initialEdits, list);
        this.inputState.setValue("");
        return UnitValue.INSTANCE;
    }
}
