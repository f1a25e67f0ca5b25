/*
 * Hides something held in a MutableState and then runs the captured action. Kind 0 writes false
 * directly. Any other kind goes through SelectionDispatcher.setVisible(state, false).
 */
package app.chat.presentation;

import androidx.compose.runtime.MutableState;
import app.chat.ui.SelectionDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class DismissThenRunAction implements Function0 {
    
    // selects which of the bundled actions runs
    public final int kind;
    
    public final  Function0 action;
    
    public final MutableState state;
    
    public DismissThenRunAction (Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            final Regex MAP_LINK_PATTERN = ChatComposablesKt.MAP_LINK_PATTERN;
            // The state is changed before the action runs, so the action already sees it hidden.
            // If the action throws, the state stays hidden.
            state.setValue(Boolean.FALSE);
            action.invoke();
            return Unit.INSTANCE;
                default:
            SelectionDispatcher.setVisible(state, false);
            action.invoke();
            return Unit.INSTANCE;
        }
    }
}
