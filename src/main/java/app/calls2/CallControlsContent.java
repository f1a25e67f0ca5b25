/*
 * Replays one call-history item on restart. The captured session and its mute, speaker, video, end
 * and flip callbacks go to CallHistoryKt.CallItem each time Compose invokes this with a composer.
 */
package app.calls2;

import app.solronix.core.model.CallSession;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallControlsContent implements Function2 {
    public final CallSession $session;
    public final Function0 $onMute;
    public final Function0 $onSpeaker;
    public final Function0 $onVideo;
    public final Function0 $onEnd;
    public final Function0 $onFlip;

    public CallControlsContent(CallSession callSession, Function0 onMute, Function0 onSpeaker, Function0 onVideo, Function0 onEnd, Function0 onFlip, int changed) {
        this.$session = callSession;
        this.$onMute = onMute;
        this.$onSpeaker = onSpeaker;
        this.$onVideo = onVideo;
        this.$onEnd = onEnd;
        this.$onFlip = onFlip;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The incoming flags are cast to Integer only as a type check; a null or non-Integer value
        // throws. The flags passed on always come from the constant 1.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Callbacks reach CallItem in the order the constructor took them, so swapping constructor
        // arguments swaps which control triggers which action.
        CallHistoryKt.CallItem(this.$session, this.$onMute, this.$onSpeaker, this.$onVideo, this.$onEnd, this.$onFlip, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
