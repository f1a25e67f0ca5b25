package app.settings;

import A0.k7_2;
import providers.NotificationRouter;

/**
 * Unread count label: "Unread (N)" or the filter's label.
 */
public final class UnreadCountLabel implements h9.p_2 {
    public final NotificationRouter status;
    public final E0.q0_2 unreadCount;

    public UnreadCountLabel(NotificationRouter status, E0.q0_2 unreadCount) {
        this.status = status;
        this.unreadCount = unreadCount;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = ((Number) changed).intValue();

        if ((i & 3) == 2 && composer2.t()) {
            composer2.x();
        } else {
            NotificationRouter filter = NotificationRouter.UNREAD;
            // Only the UNREAD filter shows a count; with 3 unread, R2.G_2.b receives 3, "Unread ("
            // and ")". Every other filter shows its own label. unreadCount must hold a Number.
            String text = (filter == status)
                    ? R2.G_2.b(((Number) unreadCount.getValue()).intValue(), "Unread (", ")")
                    : status.label;

            k7_2.b(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
        }
        return T8.E_2.a;
    }
}
