/*
 * Applies one of several edits to a single MutableState, chosen by kind. Kinds 0 and any kind
 * outside 0 to 3 set the state to null. Kinds 1 and 3 invert a Boolean, and kind 2 turns search
 * off through TodayScreen.setSearchActive.
 */
package app.chat.presentation;

import androidx.compose.runtime.MutableState;
import app.solronix.ui2.TodayScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class ToggleStateAction implements Function0 {
    
    // selects which of the bundled actions runs
    public final int kind;
    
    public final MutableState state;
    
    public ToggleStateAction (MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            final Regex MAP_LINK_PATTERN = ChatComposablesKt.MAP_LINK_PATTERN;
            state.setValue(null);
            return Unit.INSTANCE;
            case 1:
            final Regex MAP_LINK_PATTERN2 = ChatComposablesKt.MAP_LINK_PATTERN;
            // Inverting needs a non-null Boolean; null throws on unboxing. For example, false
            // becomes true, and a second call gives false again.
            state.setValue(((Boolean) state.getValue()).booleanValue() ^ true);
            return Unit.INSTANCE;
            case 2:
            TodayScreen.setSearchActive(state, false);
            return Unit.INSTANCE;
            case 3:
            state.setValue(((Boolean) state.getValue()).booleanValue() ^ true);
            return Unit.INSTANCE;
            default:
            state.setValue(null);
            return Unit.INSTANCE;
        }
    }
}
