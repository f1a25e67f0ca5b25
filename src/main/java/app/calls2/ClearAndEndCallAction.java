package app.calls2;

import app.solronix.core.model.CallSession;


import app.solronix.ui2.ClickHandler;


import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * Click action for a call entry. It clears the pending call, then passes the call's conversation id to
 * the handler.
 */
public final class ClearAndEndCallAction implements Function0 {
    public final ClickHandler $viewModel;
    public final CallSession $voiceCall;
    public final MutableState $pendingCall$delegate;

    public ClearAndEndCallAction(ClickHandler clickHandler, CallSession callSession, MutableState mutableState) {
        this.$viewModel = clickHandler;
        this.$voiceCall = callSession;
        this.$pendingCall$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // The pending call is cleared before the handler runs.
        this.$pendingCall$delegate.setValue(null);
        this.$viewModel.invoke(this.$voiceCall.getConversationId());
        return UnitValue.INSTANCE;
    }
}
