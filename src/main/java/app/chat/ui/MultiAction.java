/*
 * Runs one of three actions on the stored target, chosen by kind: raise an int state by one up to
 * 18, navigate up, or open the "wallet" route. The target must match the kind or the cast throws.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;


public final class MultiAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public MultiAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableIntState intState = (MutableIntState) this.target;
                int next = intState.getIntValue() + 1;
                // Example: 17 becomes 18. At 18 the next value, 19, exceeds the cap and 18 is
                // written again, so the state never goes above 18.
                if (next <= 18) {
                    intState.setIntValue(next);
                    return Unit.INSTANCE;
                }
                next = 18;
                intState.setIntValue(next);
                return Unit.INSTANCE;
            case 1:
                ((androidx.navigation.NavController) this.target).navigateUp();
                return Unit.INSTANCE;
            default:
                ((androidx.navigation.NavHostController) this.target).navigate("wallet");
                return Unit.INSTANCE;
        }
    }
}
