/*
 * Applies a label to a copy of the stored video edits and hands that copy to
 * VideoReviewSheetKt.updateTrimRange. The call also receives the range, position and history
 * states, the video view and the frame list.
 */
package app.chat.ui;

import android.widget.VideoView;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class VideoLoadAction implements kotlin.jvm.functions.Function0 {
    /**
     * Left as it is; each invoke copies it, so repeated calls start from the same edits.
     */
    public final VideoEdits edits;
    public final String label;
    public final MutableState rangeState;
    public final MutableState positionState;
    public final VideoView videoView;
    public final List frames;
    public final MutableState historyState;

    public VideoLoadAction(VideoEdits videoEdits, String str, MutableState mutableState, MutableState mutableState2, VideoView videoView, List list, MutableState mutableState3) {
        this.edits = videoEdits;
        this.label = str;
        this.rangeState = mutableState;
        this.positionState = mutableState2;
        this.videoView = videoView;
        this.frames = list;
        this.historyState = mutableState3;
    }

    @Override
    public final Object invoke() {
        // copy returns a new VideoEdits that carries the label, and that copy is what
        // updateTrimRange receives.
        VideoEdits updatedEdits = VideoEdits.copy(this.edits, 0L, 0L, false, null, this.label, null, 47);
        // The argument order differs from the field order: the history state comes third and the
        // edits and frames come last.
        VideoReviewSheetKt.updateTrimRange(this.rangeState, this.positionState, this.historyState, this.videoView, updatedEdits, this.frames);
        return Unit.INSTANCE;
    }
}
