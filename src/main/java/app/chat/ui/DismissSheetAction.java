package app.chat.ui;

import java.util.List;

import E0.MutableState;
import T8.Unit;
import h9.Function0;

/**
 * Closes the expanded input: clears focus, hides the keyboard, collapses expandedState and marks
 * the panel shown.
 */
public final class DismissSheetAction implements Function0 {
    public final MutableState expandedState;
    public final MutableState panelState;
    public final V0.j_2 focusManager;
    public final q1.f1_2 keyboardController;

    public DismissSheetAction(V0.j_2 focusManager, q1.f1_2 keyboardController, MutableState expandedState, MutableState panelState) {
        this.expandedState = expandedState;
        this.panelState = panelState;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke() {
        this.focusManager.p(false);
        q1.f1_2 keyboardController = this.keyboardController;
        // The controller may be null. Focus and state still change.
        if (keyboardController != null) {
            keyboardController.b();
        }
        List<CallSessionActions> list = ChatInputContent.callActions;
        this.expandedState.setValue(Boolean.FALSE);
        ChatInputContent.setShown(this.panelState, true);
        return Unit.INSTANCE;
    }
}
