/*
 * Applies a new picker state to the video edit request and pushes the result through
 * VideoReviewSheetKt.updateTrimRange, together with the trim states, a message state, the video
 * view and the segment list.
 */
package app.chat.ui;

import android.widget.VideoView;

import java.util.List;

public final class VideoDraftLambda implements kotlin.jvm.functions.Function0 {
    public final VideoEdits $request;
    public final PickerState $targetDimensions;
    public final androidx.compose.runtime.MutableState $trimStart$delegate;
    public final androidx.compose.runtime.MutableState $trimEnd$delegate;
    public final VideoView $videoView;
    public final List $segments;
    public final androidx.compose.runtime.MutableState $message$delegate;

    public VideoDraftLambda(VideoEdits videoEdits, PickerState pickerState, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, VideoView videoView, List list, androidx.compose.runtime.MutableState mutableState3) {
        this.$request = videoEdits;
        this.$targetDimensions = pickerState;
        this.$trimStart$delegate = mutableState;
        this.$trimEnd$delegate = mutableState2;
        this.$videoView = videoView;
        this.$segments = list;
        this.$message$delegate = mutableState3;
    }

    @Override
    public final Object invoke() {
        PickerState pickerState = this.$targetDimensions;
        // Passes $targetDimensions as the PickerState argument of copy. The zero, false and null
        // values beside it are handed over as they stand, along with the constant mask. The
        // resulting request, not $request, is what updateTrimRange receives.
        VideoEdits request = VideoEdits.copy(this.$request, 0L, 0L, false, null, null, pickerState, 31);
        androidx.compose.runtime.MutableState mutableState = this.$trimStart$delegate;
        androidx.compose.runtime.MutableState mutableState2 = this.$trimEnd$delegate;
        List list = this.$segments;
        androidx.compose.runtime.MutableState mutableState3 = this.$message$delegate;
        // The argument order is trim start state, trim end state, message state, view, request,
        // segments; the other video lambdas call it the same way.
        VideoReviewSheetKt.updateTrimRange(mutableState, mutableState2, mutableState3, this.$videoView, request, list);
        return kotlin.Unit.INSTANCE;
    }
}
