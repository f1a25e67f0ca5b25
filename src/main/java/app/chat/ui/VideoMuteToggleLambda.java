/*
 * Receives a Boolean mute choice, rebuilds the video edit request with it and passes the new
 * request to VideoReviewSheetKt.updateTrimRange, with the trim states, a state, the video view and
 * the segments.
 */
package app.chat.ui;

import android.widget.VideoView;

import java.util.List;

public final class VideoMuteToggleLambda implements kotlin.jvm.functions.Function1 {
    public final VideoEdits $request;
    public final androidx.compose.runtime.MutableState $trimStart$delegate;
    public final androidx.compose.runtime.MutableState $trimEnd$delegate;
    public final VideoView $videoView;
    public final List $segments;
    public final androidx.compose.runtime.MutableState $muted$delegate;

    /**
     * The constructor order differs from the field order. The first three states become trim
     * start, trim end and $muted$delegate, and the request comes fifth.
     */
    public VideoMuteToggleLambda(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, VideoView videoView, VideoEdits videoEdits, List list) {
        this.$request = videoEdits;
        this.$trimStart$delegate = mutableState;
        this.$trimEnd$delegate = mutableState2;
        this.$videoView = videoView;
        this.$segments = list;
        this.$muted$delegate = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isMuted = ((Boolean) obj).booleanValue();
        VideoEdits request = VideoEdits.copy(this.$request, 0L, 0L, isMuted, null, null, null, 59);
        androidx.compose.runtime.MutableState mutableState = this.$trimStart$delegate;
        androidx.compose.runtime.MutableState mutableState2 = this.$trimEnd$delegate;
        List list = this.$segments;
        androidx.compose.runtime.MutableState mutableState3 = this.$muted$delegate;
        // $muted$delegate fills the third state slot, which the other video lambdas fill with
        // their message state.
        VideoReviewSheetKt.updateTrimRange(mutableState, mutableState2, mutableState3, this.$videoView, request, list);
        return kotlin.Unit.INSTANCE;
    }
}
