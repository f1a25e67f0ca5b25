package app.chat.ui;

import android.widget.VideoView;

import java.util.List;

public final class VideoDraftLambda implements h9.a_2 {
    public final VideoEdits $request;
    public final PickerState $targetDimensions;
    public final E0.q0_2 $trimStart$delegate;
    public final E0.q0_2 $trimEnd$delegate;
    public final VideoView $videoView;
    public final List $segments;
    public final E0.q0_2 $message$delegate;

    public VideoDraftLambda(VideoEdits videoEdits, PickerState pickerState, E0.q0_2 mutableState, E0.q0_2 mutableState2, VideoView videoView, List list, E0.q0_2 mutableState3) {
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
        // Mask 31 leaves only bit 5 clear, the slot of the picker state. That state replaces the
        // target dimensions, and the request goes through updateTrimRange.
        VideoEdits request = VideoEdits.copy(this.$request, 0L, 0L, false, null, null, pickerState, 31);
        E0.q0_2 mutableState = this.$trimStart$delegate;
        E0.q0_2 mutableState2 = this.$trimEnd$delegate;
        List list = this.$segments;
        E0.q0_2 mutableState3 = this.$message$delegate;
        VideoReviewSheetKt.updateTrimRange(mutableState, mutableState2, mutableState3, this.$videoView, request, list);
        return T8.E_2.a;
    }
}
