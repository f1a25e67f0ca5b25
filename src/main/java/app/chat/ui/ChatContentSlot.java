/*
 * Composable lambda that renders the label of one PhotoFilter as Text.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ChatContentSlot implements Function2 {

    public final PhotoFilter filter;

    public ChatContentSlot(PhotoFilter filter) {
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        // When the two low flag bits are exactly 2 and the composer allows skipping,
        // skipToGroupEnd keeps the earlier output instead of calling Text again.
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.ui.material.TextKt.Text(this.filter.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
