package app.chat.ui;

import android.widget.VideoView;

import java.util.List;

public final class VideoTrimLambda implements h9.a_2 {
    public final VideoEdits $request;
    public final long $durationMs;
    public final E0.q0_2 $trimStartSeconds$delegate;
    public final E0.q0_2 $trimStart$delegate;
    public final E0.q0_2 $trimEnd$delegate;
    public final VideoView $videoView;
    public final List $segments;
    public final E0.q0_2 $message$delegate;

    public VideoTrimLambda(VideoEdits videoEdits, long j, E0.q0_2 mutableState, E0.q0_2 mutableState2, E0.q0_2 mutableState3, VideoView videoView, List list, E0.q0_2 mutableState4) {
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
        E0.q0_2 mutableState = this.$trimStartSeconds$delegate;
        long j = 1000;
        // Slider values are seconds. Multiplying by 1000 gives milliseconds and the cast drops
        // fractions, so 1.5 s becomes 1500.
        long j2 = (long) (((Number) ((n9.e_2) mutableState.getValue()).f()).floatValue() * ((float) j));
        long j3 = (long) (((Number) ((n9.e_2) mutableState.getValue()).j()).floatValue() * ((float) j));
        long j4 = this.$durationMs;
        // Only the end is capped at the clip length: 12.0 s on a 10000 ms video becomes 10000. The
        // start is not checked.
        if (j3 > j4) {
            j3 = j4;
        }
        // Mask 60 leaves only bits 0 and 1 clear, the slots of the two trim values passed here.
        VideoEdits request = VideoEdits.copy(this.$request, j2, j3, false, null, null, null, 60);
        E0.q0_2 mutableState2 = this.$trimStart$delegate;
        E0.q0_2 mutableState3 = this.$trimEnd$delegate;
        List list = this.$segments;
        E0.q0_2 mutableState4 = this.$message$delegate;
        VideoReviewSheetKt.updateTrimRange(mutableState2, mutableState3, mutableState4, this.$videoView, request, list);
        return T8.E_2.a;
    }
}
