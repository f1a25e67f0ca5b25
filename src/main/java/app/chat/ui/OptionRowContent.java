/*
 * Composable that shows the label "Option n", where n is the stored index plus one.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;


public final class OptionRowContent implements kotlin.jvm.functions.Function2 {
    public final int index;

    public OptionRowContent(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        // Skips when the low two flag bits equal 2 and the composer allows it, keeping the label
        // drawn last time.
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Example: index 0 reads "Option 1" and index 4 reads "Option 5".
            String label = "Option " + (this.index + 1);
            app.ui.material.TextKt.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
