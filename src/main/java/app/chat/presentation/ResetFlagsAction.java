/*
 * Resets two MutableStates together. Kind 0 sets the primary to null and the secondary to false.
 * Any other kind sets the primary to false and the secondary to null.
 */
package app.chat.presentation;

import androidx.compose.runtime.MutableState;
import app.solronix.ui2.CategoryLabels;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class ResetFlagsAction implements Function0 {
    
    // selects which of the bundled actions runs
    public final int kind;
    
    public final MutableState primary, secondary;
    
    public ResetFlagsAction(MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        primary = mutableState;
        secondary = mutableState2;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            final Regex MAP_LINK_PATTERN = ChatComposablesKt.MAP_LINK_PATTERN;
            // Kind 0 therefore needs primary to accept null and secondary to hold a Boolean. The
            // other kind reverses those roles, so the states must be passed in the order that
            // matches the kind.
            primary.setValue(null);
            secondary.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
            default:
            final Object LABELS = CategoryLabels.LABELS;
            primary.setValue(Boolean.FALSE);
            secondary.setValue(null);
            return Unit.INSTANCE;
        }
    }
}
