/*
 * Converts a trim range chosen in seconds into milliseconds, limits its end to the video length
 * and applies it to the edit request, then hands that request to
 * VideoReviewSheetKt.updateTrimRange.
 */
package app.chat.ui;

import android.widget.VideoView;

import java.util.List;

public final class VideoTrimLambda implements kotlin.jvm.functions.Function0 {
    public final VideoEdits $request;
    public final long $durationMs;
    public final androidx.compose.runtime.MutableState $trimStartSeconds$delegate;
    public final androidx.compose.runtime.MutableState $trimStart$delegate;
    public final androidx.compose.runtime.MutableState $trimEnd$delegate;
    public final VideoView $videoView;
    public final List $segments;
    public final androidx.compose.runtime.MutableState $message$delegate;

    public VideoTrimLambda(VideoEdits videoEdits, long j, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, VideoView videoView, List list, androidx.compose.runtime.MutableState mutableState4) {
        this.$request = videoEdits;
        this.$durationMs = j;
        this.$trimStartSeconds$delegate = mutableState;
        this.$trimStart$delegate = mutableState2;
        this.$trimEnd$delegate = mutableState3;
        this.$videoView = videoView;
        this.$segments = list;
        this.$message$delegate = mutableState4;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState mutableState = this.$trimStartSeconds$delegate;
        long j = 1000;
        // Both bounds are multiplied by 1000 as floats and then cast to long, which drops any
        // fraction of a millisecond.
        long j2 = (long) (((Number) ((kotlin.ranges.ClosedFloatingPointRange) mutableState.getValue()).getStart()).floatValue() * ((float) j));
        long j3 = (long) (((Number) ((kotlin.ranges.ClosedFloatingPointRange) mutableState.getValue()).getEndInclusive()).floatValue() * ((float) j));
        long j4 = this.$durationMs;
        // Only the end is clamped, to $durationMs; the start passes through unchanged. Example: a
        // range of 1.5 to 12.25 seconds on a 10000 ms video gives a start of 1500 and an end of
        // 12250, which is cut to 10000.
        if (j3 > j4) {
            j3 = j4;
        }
        // The new start and end fill the two long arguments of copy; the remaining false and null
        // arguments go in with the constant mask.
        VideoEdits request = VideoEdits.copy(this.$request, j2, j3, false, null, null, null, 60);
        androidx.compose.runtime.MutableState mutableState2 = this.$trimStart$delegate;
        androidx.compose.runtime.MutableState mutableState3 = this.$trimEnd$delegate;
        List list = this.$segments;
        androidx.compose.runtime.MutableState mutableState4 = this.$message$delegate;
        VideoReviewSheetKt.updateTrimRange(mutableState2, mutableState3, mutableState4, this.$videoView, request, list);
        return kotlin.Unit.INSTANCE;
    }
}
