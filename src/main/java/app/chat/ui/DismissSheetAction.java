/*
 * Closes an expanded input area. Each invocation clears focus, hides the software keyboard when a
 * controller is available, sets the expanded state to false and marks the panel state as shown
 * through ChatInputContent.setShown, in that order.
 */
package app.chat.ui;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DismissSheetAction implements Function0 {
    public final MutableState expandedState;
    public final MutableState panelState;
    public final androidx.compose.ui.focus.FocusManager focusManager;
    public final androidx.compose.ui.platform.SoftwareKeyboardController keyboardController;

    public DismissSheetAction(androidx.compose.ui.focus.FocusManager focusManager, androidx.compose.ui.platform.SoftwareKeyboardController keyboardController, androidx.compose.runtime.MutableState expandedState, androidx.compose.runtime.MutableState panelState) {
        this.expandedState = expandedState;
        this.panelState = panelState;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke() {
        // Passing false for force leaves focus in place if it is currently captured.
        this.focusManager.clearFocus(false);
        androidx.compose.ui.platform.SoftwareKeyboardController keyboardController = this.keyboardController;
        // The controller can be null when no keyboard controller is available; then only focus and
        // the two states are changed.
        if (keyboardController != null) {
            keyboardController.hide();
        }
        List<CallSessionActions> list = ChatInputContent.callActions;
        this.expandedState.setValue(Boolean.FALSE);
        ChatInputContent.setShown(this.panelState, true);
        return Unit.INSTANCE;
    }
}
