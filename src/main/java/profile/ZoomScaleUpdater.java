package profile;

import E0.m0_2;
import W0.c_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import n9.m_2;

/**
 * The offsets in regionLeft and subtitleTop accumulate only while regionWidth stays above 1.
 */
public final class ZoomScaleUpdater implements Function4 {
    public final m0_2 regionWidth;
    public final m0_2 regionLeft;
    public final m0_2 subtitleTop;

    public ZoomScaleUpdater(m0_2 floatState, m0_2 floatState2, m0_2 floatState3) {
        this.regionWidth = floatState;
        this.regionLeft = floatState2;
        this.subtitleTop = floatState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        c_2 gestureDelta = (c_2) obj;
        c_2 delta2 = (c_2) obj2;
        float floatValue = ((Float) obj3).floatValue();
        ((Float) obj4).getClass();
        // The new value is the current value times the gesture factor, passed through m_2.y with
        // the bounds 1 and 5.
        this.regionWidth.d(m_2.y(this.regionWidth.g() * floatValue, 1.0f, 5.0f));
        if (this.regionWidth.g() > 1.0f) {
            this.regionLeft.d(c_2.e(delta2.a) + this.regionLeft.g());
            this.subtitleTop.d(c_2.f(delta2.a) + this.subtitleTop.g());
            return Unit.INSTANCE;
        }
        // At 1 or below, both offsets reset to 0 instead of accumulating.
        this.regionLeft.d(0.0f);
        this.subtitleTop.d(0.0f);
        return Unit.INSTANCE;
    }
}
