package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both branches build the same request, so the variant currently makes no difference to what is
 * launched.
 */
public final class StateUpdateAction implements Function0 {
    public final int variant;
    public final h.k_2 launcher;

    public StateUpdateAction(h.k_2 launcher, int i) {
        this.variant = i;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        h.k_2 launcher = this.launcher;
        switch (this.variant) {
            case 0:
                k.h_2.c_2 mediaType = k.h_2.c_2.a;
                // A new request object is built on every invoke, so launches never share one
                // instance.
                j.k_2 request = new j.k_2();
                request.a = mediaType;
                launcher.a(request);
                return Unit.INSTANCE;
            default:
                k.h_2.c_2 mediaType2 = k.h_2.c_2.a;
                j.k_2 request2 = new j.k_2();
                request2.a = mediaType2;
                launcher.a(request2);
                return Unit.INSTANCE;
        }
    }
}
