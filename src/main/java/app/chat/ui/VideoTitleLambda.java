package app.chat.ui;

import android.widget.VideoView;

import java.util.List;

public final class VideoTitleLambda implements h9.a_2 {
    public final VideoEdits $request;
    public final E0.q0_2 $title$delegate;
    public final E0.q0_2 $trimStart$delegate;
    public final E0.q0_2 $trimEnd$delegate;
    public final VideoView $videoView;
    public final List $segments;
    public final E0.q0_2 $message$delegate;

    public VideoTitleLambda(VideoEdits videoEdits, E0.q0_2 mutableState, E0.q0_2 mutableState2, E0.q0_2 mutableState3, VideoView videoView, List list, E0.q0_2 mutableState4) {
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
        // Mask 55 leaves only bit 3 clear, the slot of the title read from state. The request then
        // goes through updateTrimRange with the live video view and segments.
        VideoEdits request = VideoEdits.copy(this.$request, 0L, 0L, false, (String) this.$title$delegate.getValue(), null, null, 55);
        E0.q0_2 mutableState = this.$trimStart$delegate;
        E0.q0_2 mutableState2 = this.$trimEnd$delegate;
        List list = this.$segments;
        E0.q0_2 mutableState3 = this.$message$delegate;
        VideoReviewSheetKt.updateTrimRange(mutableState, mutableState2, mutableState3, this.$videoView, request, list);
        return T8.E_2.a;
    }
}
