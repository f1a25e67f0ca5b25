package app.chat.ui;

import A0.k7_2;
import A0.r7_2;
import A0.s7_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable that shows text.value, styled from the composer's local.
 */
public final class ContentRenderer implements Function2 {
    public final Text text;

    public ContentRenderer(Text text) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        E0.k_2 composer = (E0.k_2) composerArg;
        // Example: changedArg 6 gives 6 & 3 = 2, so the text draw is skipped only when
        // composer.t() is also true.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.t()) {
            composer.x();
        } else {
            Text text = this.text;
            k7_2.b(text.value, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((r7_2) composer.L(s7_2.a_5)).o, composer, 0, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
