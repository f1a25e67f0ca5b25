package profile;

import E0.m0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZoomScaleReset implements Function1 {
    public final m0_2 regionWidth;
    public final m0_2 regionLeft;
    public final m0_2 subtitleTop;

    public ZoomScaleReset(m0_2 floatState, m0_2 floatState2, m0_2 floatState3) {
        this.regionWidth = floatState;
        this.regionLeft = floatState2;
        this.subtitleTop = floatState3;
    }

    @Override
    public final Object invoke(Object obj) {
        // Toggles between two states. Above 1 it returns to 1 and clears the offsets. Otherwise it
        // jumps to 2.5 and leaves the offsets unchanged.
        if (this.regionWidth.g() > 1.0f) {
            this.regionWidth.d(1.0f);
            this.regionLeft.d(0.0f);
            this.subtitleTop.d(0.0f);
            return Unit.INSTANCE;
        }
        this.regionWidth.d(2.5f);
        return Unit.INSTANCE;
    }
}
