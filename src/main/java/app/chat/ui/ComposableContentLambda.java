package app.chat.ui;

import A0.k7_2;
import app.chat.ui2.ChatScreenComposables;
import app.chat.ui2.NotificationBadgeContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    /**
     * The payload type depends on kind: E0.n0_2 for 0, E0.q0_2 for 1, and String otherwise.
     */
    public final Object $payload;
    public final int kind;

    public ComposableContentLambda(Object obj, int i) {
        this.kind = i;
        this.$payload = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                E0.k_2 composer = (E0.k_2) obj;
                // Every branch skips drawing when the low two flag bits equal 2 and composer.t()
                // returns true.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
                    composer.x();
                } else {
                    Object obj3 = this.$payload;
                    // The middle word is "official" only when i() returns 2. Every other value
                    // gives "service", including values below 2, which differs from
                    // ContactPickerSheetEffect.
                    k7_2.b(H.S0_2.d("Request ", ((E0.n0_2) obj3).i() == 2 ? "official" : "service",
                            " account verification"), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                E0.k_2 composer2 = (E0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.t()) {
                    composer2.x();
                } else {
                    A0.N_2.b(M0.b_2.b(2084908863, new NotificationBadgeContent((E0.q0_2) this.$payload), composer2), null, ChatScreenComposables.notificationsBadgeIcon, composer2, 390);
                }
                return Unit.INSTANCE;
            default:
                E0.k_2 composer3 = (E0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.t()) {
                    composer3.x();
                } else {
                    k7_2.b((String) this.$payload, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
