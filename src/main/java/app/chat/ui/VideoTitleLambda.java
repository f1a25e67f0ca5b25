/*
 * Reads the current title from a Compose state, folds it into a copy of the video edit request and
 * forwards the result to VideoReviewSheetKt.updateTrimRange, along with the trim states, message
 * state, video view and segments.
 */
package app.chat.ui;

import android.widget.VideoView;

import java.util.List;

public final class VideoTitleLambda implements kotlin.jvm.functions.Function0 {
    public final VideoEdits $request;
    public final androidx.compose.runtime.MutableState $title$delegate;
    public final androidx.compose.runtime.MutableState $trimStart$delegate;
    public final androidx.compose.runtime.MutableState $trimEnd$delegate;
    public final VideoView $videoView;
    public final List $segments;
    public final androidx.compose.runtime.MutableState $message$delegate;

    public VideoTitleLambda(VideoEdits videoEdits, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, VideoView videoView, List list, androidx.compose.runtime.MutableState mutableState4) {
        this.$request = videoEdits;
        this.$title$delegate = mutableState;
        this.$trimStart$delegate = mutableState2;
        this.$trimEnd$delegate = mutableState3;
        this.$videoView = videoView;
        this.$segments = list;
        this.$message$delegate = mutableState4;
    }

    @Override
    public final Object invoke() {
        // The title is read when the lambda runs, so edits made after it was built are picked up.
        // The title goes into the String argument of copy with the constant mask, and the other
        // zero, false and null arguments are passed as they stand.
        VideoEdits request = VideoEdits.copy(this.$request, 0L, 0L, false, (String) this.$title$delegate.getValue(), null, null, 55);
        androidx.compose.runtime.MutableState mutableState = this.$trimStart$delegate;
        androidx.compose.runtime.MutableState mutableState2 = this.$trimEnd$delegate;
        List list = this.$segments;
        androidx.compose.runtime.MutableState mutableState3 = this.$message$delegate;
        VideoReviewSheetKt.updateTrimRange(mutableState, mutableState2, mutableState3, this.$videoView, request, list);
        return kotlin.Unit.INSTANCE;
    }
}
