package app.chat.ui;

import android.widget.VideoView;

import java.util.List;

public final class VideoMuteToggleLambda implements h9.l_2 {
    public final VideoEdits $request;
    public final E0.q0_2 $trimStart$delegate;
    public final E0.q0_2 $trimEnd$delegate;
    public final VideoView $videoView;
    public final List $segments;
    public final E0.q0_2 $muted$delegate;

    /**
     * Unlike the sibling video lambdas, this constructor takes the request fifth, after the video
     * view. Callers must follow this order.
     */
    public VideoMuteToggleLambda(E0.q0_2 mutableState, E0.q0_2 mutableState2, E0.q0_2 mutableState3, VideoView videoView, VideoEdits videoEdits, List list) {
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
        // Mask 59 leaves only bit 2 clear, the slot of the muted flag. The zero and null arguments
        // fill the other positions.
        VideoEdits request = VideoEdits.copy(this.$request, 0L, 0L, isMuted, null, null, null, 59);
        E0.q0_2 mutableState = this.$trimStart$delegate;
        E0.q0_2 mutableState2 = this.$trimEnd$delegate;
        List list = this.$segments;
        E0.q0_2 mutableState3 = this.$muted$delegate;
        VideoReviewSheetKt.updateTrimRange(mutableState, mutableState2, mutableState3, this.$videoView, request, list);
        return T8.E_2.a;
    }
}
