package app.calls2;

import app.solronix.core.model.CallSession;
import runtime2.UnitValue;

/**
 * Hands the session and the five call callbacks to CallItem. The changed constructor argument is
 * dropped, so CallItem always gets flags built from the constant 1.
 */
public final class CallControlsContent implements kotlin.jvm.functions.Function2 {
    public final CallSession $session;
    public final kotlin.jvm.functions.Function0 $onMute;
    public final kotlin.jvm.functions.Function0 $onSpeaker;
    public final kotlin.jvm.functions.Function0 $onVideo;
    public final kotlin.jvm.functions.Function0 $onEnd;
    public final kotlin.jvm.functions.Function0 $onFlip;

    public CallControlsContent(CallSession callSession, kotlin.jvm.functions.Function0 onMute, kotlin.jvm.functions.Function0 onSpeaker, kotlin.jvm.functions.Function0 onVideo, kotlin.jvm.functions.Function0 onEnd, kotlin.jvm.functions.Function0 onFlip, int changed) {
        this.$session = callSession;
        this.$onMute = onMute;
        this.$onSpeaker = onSpeaker;
        this.$onVideo = onVideo;
        this.$onEnd = onEnd;
        this.$onFlip = onFlip;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        CallHistoryKt.CallItem(this.$session, this.$onMute, this.$onSpeaker, this.$onVideo, this.$onEnd, this.$onFlip, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
