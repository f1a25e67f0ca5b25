package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongCallbackContent implements Function2 {
    public final long duration;
    public final Q0.h_2.a_2 modifier;

    /**
     * The trailing int is not stored.
     */
    public LongCallbackContent(long j, Q0.h_2.a_2 modifierCompanion, int i) {
        this.duration = j;
        this.modifier = modifierCompanion;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        E0.k_2 composer = (E0.k_2) obj;
        ((Integer) obj2).getClass();
        // Flags are always built from 1. They do not depend on duration.
        int changedFlags = A0.a2_2.o(1);
        Q0.h_2.a_2 modifierCompanion = this.modifier;
        FormatLabelKt.DurationLabel(this.duration, modifierCompanion, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
