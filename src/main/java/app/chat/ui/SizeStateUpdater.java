package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns a tap offset into a new GestureState, normalized against the current size.
 */
public final class SizeStateUpdater implements Function1 {
    public final j1.D_2 size;
    public final E0.n0_2 colorState;
    public final E0.q0_2 strokeState;

    public SizeStateUpdater(j1.D_2 size, E0.n0_2 colorState, E0.q0_2 strokeState) {
        this.size = size;
        this.colorState = colorState;
        this.strokeState = strokeState;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        long packed = ((W0.c_2) offsetArg).a;
        float x = W0.c_2.e(packed);
        float y = W0.c_2.f(packed);
        // width is packed in the high 32 bits, height in the low 32 bits
        int width = (int) (this.size.a() >> 32);
        int height = (int) (this.size.a() & 0xffffffffL);
        // Colour is read from colorState at tap time, not captured at construction.
        GestureState gestureState = new GestureState(A.a_2.m(Palette.toNormalized(x, y, width, height)), this.colorState.i(), 0.012f);
        this.strokeState.setValue(gestureState);
        return Unit.INSTANCE;
    }
}
