/*
 * Writes a fixed value, chosen by kind, into one captured MutableState: true, false, null or the
 * text "US Dollar".
 */
package app.calls2;

import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class CurrencyOptionAction implements Function0 {
    public final int $kind;
    public final MutableState $value$delegate;

    public CurrencyOptionAction(MutableState state, int kind) {
        this.$kind = kind;
        this.$value$delegate = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 3 write true, and kinds 1 and 2 write false. The pairs behave the same here,
        // so only the call site tells them apart.
        switch (this.$kind) {
            case 0:
                this.$value$delegate.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 1:
                this.$value$delegate.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 2:
                this.$value$delegate.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 3:
                this.$value$delegate.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            // Kind 4 clears the state to null.
            case 4:
                this.$value$delegate.setValue(null);
                return UnitValue.INSTANCE;
            // Any other kind, such as 5 or a negative value, writes the text "US Dollar". The
            // state must therefore hold text for that kind.
            default:
                this.$value$delegate.setValue("US Dollar");
                return UnitValue.INSTANCE;
        }
    }
}
