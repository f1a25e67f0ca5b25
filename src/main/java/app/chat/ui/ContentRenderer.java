/*
 * Composable that draws the captured Text's value as a Material Text styled with the current
 * theme's labelSmall typography.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final Text text;

    public ContentRenderer(Text text) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // When the low two bits of the changed flags are 2 and the composer is skipping, nothing
        // is drawn and the previous output stays. For example, changed 6 gives 6 & 3 = 2, so the
        // group is skipped.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Text text = this.text;
            app.ui.material.TextKt.Text(text.value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelSmall(), composer, 0, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
