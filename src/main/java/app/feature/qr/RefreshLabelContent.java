/*
 * Composable content that draws the filled refresh icon labelled "Refresh profile"; it has no
 * state, so one shared instance serves every use.
 */
package app.feature.qr;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class RefreshLabelContent implements Function2 {
    public static final RefreshLabelContent instance;

    static {
        instance = new RefreshLabelContent();
    }

    public final Object invoke(Object $composer, Object $changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) $composer;
        int bits = ((Number)$changed).intValue();

        // Skip when nothing changed and the composer allows skipping
        if ((bits & 3) == 0b10 && c.getSkipping()) {
            // Skipping keeps the previous output, which is sound here because the icon depends on
            // no inputs.
            c.skipToGroupEnd();
        } else {
            app.ui.material.LabelText.Icon(androidx.compose.material.icons.filled.RefreshKt.getRefresh(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Refresh profile", null, 0L, c, 48, 12);
        }

        return Unit.INSTANCE;
    }
}
