/*
 * Replays one of two composables with a single captured value, chosen by classId. For 0 the value
 * is cast to String and drawn by MediaViewerKt.ErrorMessage; for any other id it is cast to
 * AppNotification and drawn by NotificationItem.
 */
package app.chat.ui;

import app.solronix.core.model.AppNotification;
import app.settings.NotificationItemKt;

public final class SwitchContentLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final Object SwitchContentLambda$ui;

    /**
     * Only the second int selects the branch; the first is not stored.
     */
    public SwitchContentLambda(int i, int i2, Object obj) {
        this.classId = i2;
        this.SwitchContentLambda$ui = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (id) {
            case 0:
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                MediaViewerKt.ErrorMessage((String) this.SwitchContentLambda$ui, composer, i);
                return kotlin.Unit.INSTANCE;
            default:
                // Each branch rebuilds its flags from its own constant, 7 or 49, and ignores the
                // int passed to invoke.
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                NotificationItemKt.NotificationItem((AppNotification) this.SwitchContentLambda$ui, composer, i2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
