package app.chat.ui;

public final class ZoomGestureLambda implements h9.r_2 {
    public final E0.m0_2 $scale$delegate;
    public final E0.m0_2 $offsetX$delegate;
    public final E0.m0_2 $offsetY$delegate;

    public ZoomGestureLambda(E0.m0_2 mutableFloatState, E0.m0_2 mutableFloatState2, E0.m0_2 mutableFloatState3) {
        this.$scale$delegate = mutableFloatState;
        this.$offsetX$delegate = mutableFloatState2;
        this.$offsetY$delegate = mutableFloatState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        W0.c_2 offset = (W0.c_2) obj2;
        float f = ((Float) obj3).floatValue();
        E0.m0_2 mutableFloatState = this.$scale$delegate;
        // The scale is multiplied by the gesture factor and passed to n9.m_2.y with the bounds 1
        // and 5.
        float f2 = mutableFloatState.g() * f;
        mutableFloatState.d(n9.m_2.y(f2, 1.0f, 5.0f));
        // The scale is read back after storing, so the check below uses the stored value rather
        // than the raw product.
        float f3 = this.$scale$delegate.g();
        E0.m0_2 mutableFloatState2 = this.$offsetX$delegate;
        E0.m0_2 mutableFloatState3 = this.$offsetY$delegate;
        // Pan offsets accumulate only above scale 1. At scale 1 or less, both offsets reset to 0.
        if (f3 > 1.0f) {
            float floatValue = mutableFloatState2.g();
            mutableFloatState2.d(W0.c_2.e(offset.a) + floatValue);
            float floatValue2 = mutableFloatState3.g();
            mutableFloatState3.d(W0.c_2.f(offset.a) + floatValue2);
        } else {
            mutableFloatState2.d(0.0f);
            mutableFloatState3.d(0.0f);
        }
        return T8.E_2.a;
    }
}
