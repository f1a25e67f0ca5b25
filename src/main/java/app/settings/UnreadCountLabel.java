/*
 * Shows one Text line for a NotificationRouter entry: for the UNREAD entry it reads the count from
 * unreadCount and shows it in parentheses, and for any other entry it shows that entry's label
 * field.
 */
package app.settings;

import providers.NotificationRouter;

/**
 * Unread count label: "Unread (N)" or the filter's label.
 */
public final class UnreadCountLabel implements kotlin.jvm.functions.Function2 {
    public final NotificationRouter status;
    public final androidx.compose.runtime.MutableState unreadCount;

    public UnreadCountLabel(NotificationRouter status, androidx.compose.runtime.MutableState unreadCount) {
        this.status = status;
        this.unreadCount = unreadCount;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = ((Number) changed).intValue();

        if ((i & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            NotificationRouter filter = NotificationRouter.UNREAD;
            // Example: status UNREAD with count 3 gives Unread (3). The count is read only on this
            // branch, so other entries do not depend on unreadCount; the state must hold a Number
            // or the cast fails.
            String text = (filter == status)
                    ? ("Unread (" + ((Number) unreadCount.getValue()).intValue() + ")")
                    : status.label;

            app.ui.material.TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
