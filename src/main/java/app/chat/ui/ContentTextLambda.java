/*
 * Renders the owner PickerState's text field as a plain Text, or skips and keeps the previous
 * output when the composer allows it.
 */
package app.chat.ui;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ContentTextLambda implements Function2 {
    public final PickerState $owner;

    public ContentTextLambda(PickerState pickerState) {
        this.$owner = pickerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int defaultsInvalid$iv = ((Number) obj2).intValue();
        // Skipping needs both the low two bits equal to 2 and the composer reporting it may skip;
        // a mask of 2 qualifies, while 3 (3 & 3 = 3) always renders.
        if ((defaultsInvalid$iv & 3) != 2 || !composer.getSkipping()) {
            app.ui.material.TextKt.Text(this.$owner.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
