package app.settings;

import app.solronix.core.model.AppNotification;

/**
 * Composable content drawing an unread dot indicator.
 */
public final class NotificationItemContent implements h9.p_2 {
    public final AppNotification notification;

    public NotificationItemContent(AppNotification notification) {
        this.notification = notification;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = ((Number) changed).intValue();

        if ((i & 3) == 2 && composer2.t()) {
            composer2.x();
        } else {
            // The dot is emitted only for unread notifications; read ones draw nothing.
            if (!notification.read) {
                Q0.h_2 modifier = Q0.h_2.a_2.a;
                // The modifier chain is built in a fixed order that ends with the scheme's primary
                // colour. Reordering a Compose modifier chain can change what is drawn.
                modifier = androidx.compose.foundation.layout.g_2.l(modifier, 10);
                modifier = J7.d_2.h(modifier, p0.f_2.a);
                A0.P0_2 colorScheme = (A0.P0_2) composer2.L(A0.Q0_2.a_5);
                long primary = colorScheme.a;
                modifier = androidx.compose.foundation.a_2.b(modifier, primary, X0.g0_2.a);
                i0.i_2.a(modifier, composer2, 0);
            }
        }
        return T8.E_2.a;
    }
}
