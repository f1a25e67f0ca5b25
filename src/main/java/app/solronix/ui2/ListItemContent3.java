/*
 * Composable that shows one string from a list as plain text, picked by the index fixed at
 * construction.
 */
package app.solronix.ui2;

import java.util.List;

public final class ListItemContent3 implements kotlin.jvm.functions.Function2 {

    public final List<String> items;

    public final int index;

    public ListItemContent3(int index, List items) {
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // Skipped only for flags 2 while the composer is skipping; otherwise the text is read and
        // drawn again.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            // The list is read at composition time, so with index 2 the list needs at least three
            // entries or get throws IndexOutOfBoundsException.
            app.ui.material.TextKt.Text(this.items.get(this.index), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            return kotlin.Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return kotlin.Unit.INSTANCE;
    }
}
