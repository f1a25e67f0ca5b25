/*
 * Composable that draws a PhotoFilter's label as Text, and skips the draw when Compose reports
 * nothing changed.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable that shows the filter's label (the photo editor's filter chips).
 */
public final class SurfaceRenderer implements Function2 {
    public final PhotoFilter filter;

    public SurfaceRenderer(PhotoFilter filter) {
        this.filter = filter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // When the low two bits of changed are 2 and the composer is skipping, the last drawn
        // label stays in place. For example, changed 2 skips, while changed 1 gives 1 & 3 = 1 and
        // redraws.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.ui.material.TextKt.Text(this.filter.getLabel(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830);
        }
        return Unit.INSTANCE;
    }
}
