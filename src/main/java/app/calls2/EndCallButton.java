/*
 * Composable text-button content whose click action is remembered. The action is rebuilt only when
 * the click handler or the call session instance changes, or when the slot is still empty on first
 * composition.
 */
package app.calls2;

import app.solronix.core.model.CallSession;

import app.solronix.ui2.ClickHandler;




import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

/**
 * Button content whose click clears the pending call and hands the call's conversation id to the handler.
 */
public final class EndCallButton implements Function2 {
    public final ClickHandler $viewModel;
    public final CallSession $voiceCall;
    public final MutableState<CallSession> $pendingCall$delegate;

    public EndCallButton(ClickHandler clickHandler, CallSession callSession, MutableState mutableState) {
        this.$viewModel = clickHandler;
        this.$voiceCall = callSession;
        this.$pendingCall$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1375966689);
            // The checks are joined with | rather than || so both run. Each changed call records
            // its argument in the composition, and skipping the second one would leave that record
            // stale.
            boolean changed = composer.changed(this.$viewModel) | composer.changedInstance(this.$voiceCall);
            Object remembered = composer.rememberedValue();
            // The pending-call state is not one of the keys, so a remembered action keeps the
            // state object it was built with.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ClearAndEndCallAction(this.$viewModel, this.$voiceCall, this.$pendingCall$delegate);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // Only the click action is remembered; the label is the shared messageButton content.
            androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) remembered, null, false, null, null, null, null, null, null, CallHistoryLambdas.messageButton, composer, 805306368, 510);
        }
        return UnitValue.INSTANCE;
    }
}
