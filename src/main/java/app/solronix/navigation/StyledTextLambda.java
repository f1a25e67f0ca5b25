package app.solronix.navigation;

import A0.k7_2;
import A0.r7_2;
import A0.s7_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import y1.E_2;

public final class StyledTextLambda implements Function2 {
    public final boolean compact;
    public final boolean bold;
    public final String text;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        E0.k_2 composer = (E0.k_2) obj;
        E_2 headlineLarge;
        // Low two bits equal to 2 mean no input changed. When skipping is allowed, the previous
        // text is kept.
        if ((((Number) obj2).intValue() & 0x3) == 0x2 && composer.t()) {
            composer.x();

        } else {
            // compact picks text style o and the default picks n, both from the same theme value.
            if (this.compact) {
                composer.K(830084787);
                headlineLarge = ((r7_2)composer.L(s7_2.a_5)).o;

            } else {
                composer.K(830086100);
                headlineLarge = ((r7_2)composer.L(s7_2.a_5)).n;
            }
            // Both branches open a group, so this single end call closes whichever one ran.
            composer.C();
            // bold picks weight e, otherwise d.
            D1.n weightMedium = this.bold ? D1.n.e : D1.n.d;
            k7_2.b(this.text, null, 0L, 0L, null, weightMedium, null, 0L, null, 0L, 2, false, 1, 0, headlineLarge, composer, 0, 3504, 51166);
        }
        return Unit.INSTANCE;
    }

    public StyledTextLambda(final boolean compact, final boolean bold, final String text) {
        this.compact = compact;
        this.bold = bold;
        this.text = text;
        super();
    }
}
