/*
 * Sets one captured MutableState to a fixed value chosen by kind: null, false, true or the text
 * "Receive coins". One class thus serves several handlers whose states hold different types.
 */
package app.calls2;

import app.chat.presentation.ChatComposablesKt;
import app.solronix.ui2.TimeFormats;
import config.SharedConfig;
import java.time.format.DateTimeFormatter;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class CoinsResetAction implements Function0 {
    public final int $kind;
    public final MutableState $successMessage;

    public CoinsResetAction(MutableState state, int kind) {
        this.$kind = kind;
        this.$successMessage = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.$successMessage;
        // The state is untyped, so any value is accepted at write time. Code that later reads it
        // as another type fails at its own cast, so each kind must be paired with a state of the
        // matching type.
        switch (this.$kind) {
            case 0:
                state.setValue(null);
                return UnitValue.INSTANCE;
            // Kinds 0 and 1 both clear the state to null. Kind 1 differs only in touching the
            // shared config before the write.
            case 1: {
                // reading the field makes sure its class is initialized
                SharedConfig config = ChatComposablesKt.CONFIG;
                state.setValue(null);
                return UnitValue.INSTANCE;
            }
            case 2:
                state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 3: {
                // reading the field makes sure its class is initialized
                DateTimeFormatter formatter = TimeFormats.FORMATTER;
                state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            }
            // Any kind outside 0 to 3, for example 7, writes the text label.
            default:
                state.setValue("Receive coins");
                return UnitValue.INSTANCE;
        }
    }
}
