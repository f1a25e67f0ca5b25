/*
 * Writes a fixed value, chosen by kind, into one captured MutableState: true, false, null or the
 * text "Global payments". Kind 1 closes it through the chat menu setter.
 */
package app.calls2;

import app.chat.presentation.ChatComposablesKt;
import app.solronix.ui2.MarketplaceScreen;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class PaymentsResetAction implements Function0 {
    public final int $kind;
    public final MutableState $showRequestPayment$delegate;

    public PaymentsResetAction(MutableState state, int kind) {
        this.$kind = kind;
        this.$showRequestPayment$delegate = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.$showRequestPayment$delegate;
        // Kinds 0 and 3 write true, kind 2 writes null and kind 4 writes false.
        switch (this.$kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            // Kind 1 hands the state to the chat menu helper with false instead of writing it
            // directly.
            case 1:
                ChatComposablesKt.setMenuVisible(state, false);
                return UnitValue.INSTANCE;
            case 2:
                state.setValue(null);
                return UnitValue.INSTANCE;
            // Kind 3 reads the marketplace's default page to load that class before writing true.
            case 3: {
                // reading the field makes sure its class is initialized
                int page = MarketplaceScreen.DEFAULT_PAGE;
                state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            }
            case 4:
                state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            // Any kind outside 0 to 4 writes text, so that state must hold a String.
            default:
                state.setValue("Global payments");
                return UnitValue.INSTANCE;
        }
    }
}
