package app.feature.qr;

import E0.B1_2;
import h9.Function0;

public final class BooleanStateProvider implements Function0 {
    public final boolean enabled;

    /**
     * Fixed at construction; every invoke uses this same value.
     */
    public BooleanStateProvider(boolean _enabled) {
        this.enabled = _enabled;
    }

    public final Object invoke() {
        return t9.M_2.t(enabled, B1_2.a);
    }
}
