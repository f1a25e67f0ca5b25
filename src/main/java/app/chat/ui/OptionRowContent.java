package app.chat.ui;

import format.HashCombiner;
import material.TextKt;
import app.ui.platform.Composer;
import runtime2.Unit;

public final class OptionRowContent implements functions.Function2 {
    public final int index;

    public OptionRowContent(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The number passed is one-based, so index 0 produces the label for 1 and index 4 the
            // label for 5.
            String label = HashCombiner.combine(this.index + 1, "Option ");
            TextKt.Text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
