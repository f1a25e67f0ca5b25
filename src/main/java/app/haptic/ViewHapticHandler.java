/*
 * Forwards haptic requests to a view's performHapticFeedback, passing on only types 0 and 9 and
 * ignoring every other value.
 */
package app.haptic;

import android.view.View;

public final class ViewHapticHandler implements HapticFeedbackPerformer {

    public final androidx.compose.ui.platform.a_2 view;

    public ViewHapticHandler(androidx.compose.ui.platform.a_2 view) {
        this.view = view;
    }

    @Override
    public final void performHaptic(int hapticFeedbackType) {
        View hostView = this.view;
        // The requested value is passed on unchanged; for example, a request of 9 calls
        // performHapticFeedback(9).
        if (hapticFeedbackType == 0) {
            hostView.performHapticFeedback(0);
            return;
        }
        if (hapticFeedbackType == 9) {
            hostView.performHapticFeedback(9);
        }
    }
}
