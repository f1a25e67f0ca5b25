/*
 * Updates a pair of captured MutableStates by kind. One kind sets both, one clears the second only
 * when the first holds state that is not in progress, and the fallback clears both.
 */
package app.calls2;

import app.solronix.ui2.CategoryLabels;
import app.solronix.ui2.DailyUiState;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class PairResetAction implements Function0 {
    public final int $kind;
    public final MutableState $replyText;
    public final MutableState $showReply$delegate;

    public PairResetAction(MutableState replyText, MutableState showReply, int kind) {
        this.$kind = kind;
        this.$replyText = replyText;
        this.$showReply$delegate = showReply;
    }

    @Override
    public final Object invoke() {
        MutableState showReply = this.$showReply$delegate;
        MutableState replyText = this.$replyText;
        // The first state's type varies by kind. It holds a boolean for kind 0 and a DailyUiState
        // for kind 1, and the fallback writes null to it.
        switch (this.$kind) {
            // The first state is set to false before the second is set to true, so code reading
            // both after this call sees them in that order.
            case 0:
                replyText.setValue(Boolean.FALSE);
                showReply.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 1:
                // While the daily state reports in progress, nothing changes. The second state
                // turns false only once the first reports it is not in progress. A first value
                // that is not a DailyUiState throws.
                if (!((DailyUiState) replyText.getValue()).inProgress) {
                    showReply.setValue(Boolean.FALSE);
                }
                return UnitValue.INSTANCE;
            // Any kind other than 0 or 1 loads the labels class, then sets the first state to null
            // and the second to an empty string.
            default: {
                // reading the field makes sure its class is initialized
                Object labels = CategoryLabels.DEFAULT;
                replyText.setValue(null);
                showReply.setValue("");
                return UnitValue.INSTANCE;
            }
        }
    }
}
