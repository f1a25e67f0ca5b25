package app.chat.ui;

import android.widget.VideoView;
import java.util.List;

/**
 * Action that applies the captured label to the captured edits and pushes the result through
 * updateTrimRange along with every captured state.
 */
public final class VideoLoadAction implements kotlin.jvm.functions.Function0 {
    public final VideoEdits edits;
    public final String label;
    public final androidx.compose.runtime.MutableState rangeState;
    public final androidx.compose.runtime.MutableState positionState;
    public final VideoView videoView;
    public final List frames;
    public final androidx.compose.runtime.MutableState historyState;

    public VideoLoadAction(VideoEdits videoEdits, String str, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, VideoView videoView, List list, androidx.compose.runtime.MutableState mutableState3) {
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
        // The captured edits are passed to copy rather than modified here. The copy carrying the
        // label is what updateTrimRange receives.
        VideoEdits updatedEdits = VideoEdits.copy(this.edits, 0L, 0L, false, null, this.label, null, 47);
        VideoReviewSheetKt.updateTrimRange(this.rangeState, this.positionState, this.historyState, this.videoView, updatedEdits, this.frames);
        return kotlin.Unit.INSTANCE;
    }
}
