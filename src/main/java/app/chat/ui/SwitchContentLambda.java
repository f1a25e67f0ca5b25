package app.chat.ui;

import app.solronix.core.model.AppNotification;
import app.settings.NotificationItemKt;

public final class SwitchContentLambda implements h9.p_2 {
    public final int classId;
    public final Object SwitchContentLambda$ui;

    /**
     * Only the second int is kept, as classId. The payload's type must match it, or the cast in
     * invoke throws ClassCastException.
     */
    public SwitchContentLambda(int i, int i2, Object obj) {
        this.classId = i2;
        this.SwitchContentLambda$ui = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        E0.k_2 composer = (E0.k_2) obj;
        switch (id) {
            // classId 0 expects a String payload. Every other value expects an AppNotification.
            case 0:
                int i = A0.a2_2.o(7);
                MediaViewerKt.ErrorMessage((String) this.SwitchContentLambda$ui, composer, i);
                return T8.E_2.a;
            default:
                int i2 = A0.a2_2.o(49);
                NotificationItemKt.NotificationItem((AppNotification) this.SwitchContentLambda$ui, composer, i2);
                return T8.E_2.a;
        }
    }
}
