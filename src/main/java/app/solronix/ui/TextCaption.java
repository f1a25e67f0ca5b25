/*
 * Composes a Text showing the stored string, using the same body for kind 0 and every other kind.
 * It skips the group when the change mask and the composer permit it.
 */
package app.solronix.ui;


import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextCaption implements Function2 {
    /**
     * Selects a branch, but both branches render the same way, so any value behaves identically.
     */
    public final int kind;
    public final String text;

    public TextCaption(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object invoke(Object comp, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) comp;
                // Skips when the inputs are unchanged and the composer allows it.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    app.ui.material.TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) comp;
                // Same test as in the first branch: changed 2 or 6 with skipping allowed skips,
                // while 1 or 3 composes the text.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    app.ui.material.TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
