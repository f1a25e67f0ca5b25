package app.calls2;

import app.solronix.ui2.CategoryLabels;
import app.solronix.ui2.DailyUiState;
import runtime2.UnitValue;

public final class PairResetAction implements kotlin.jvm.functions.Function0 {
    public final int $kind;
    public final androidx.compose.runtime.MutableState $replyText;
    public final androidx.compose.runtime.MutableState $showReply$delegate;

    public PairResetAction(androidx.compose.runtime.MutableState replyText, androidx.compose.runtime.MutableState showReply, int kind) {
        this.$kind = kind;
        this.$replyText = replyText;
        this.$showReply$delegate = showReply;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState showReply = this.$showReply$delegate;
        androidx.compose.runtime.MutableState replyText = this.$replyText;
        switch (this.$kind) {
            case 0:
                // For this kind both states hold booleans: replyText gets false and showReply gets
                // true.
                replyText.setValue(Boolean.FALSE);
                showReply.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 1:
                // replyText must hold a DailyUiState here. The reply is hidden only when no work
                // is in progress, and otherwise nothing changes.
                if (!((DailyUiState) replyText.getValue()).inProgress) {
                    showReply.setValue(Boolean.FALSE);
                }
                return UnitValue.INSTANCE;
            default: {
                // reading the field makes sure its class is initialized
                Object labels = CategoryLabels.DEFAULT;
                // The default kind clears replyText to null and stores a string in showReply.
                replyText.setValue(null);
                showReply.setValue("");
                return UnitValue.INSTANCE;
            }
        }
    }
}
