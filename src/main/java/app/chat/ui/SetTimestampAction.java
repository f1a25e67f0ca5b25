/*
 * Writes the captured long, boxed as a Long, into the timestamp state each time it runs, so
 * repeated calls store the same value again.
 */
package app.chat.ui;

import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SetTimestampAction implements Function0 {
    public final MutableState timestamp$delegate;
    public final long timestamp$inlined;

    public SetTimestampAction(long timestamp$inlined2, MutableState timestamp$delegate2) {
        this.timestamp$inlined = timestamp$inlined2;
        this.timestamp$delegate = timestamp$delegate2;
    }

    @Override
    public final Object invoke() {
        this.timestamp$delegate.setValue(Long.valueOf(this.timestamp$inlined));
        return UnitValue.INSTANCE;
    }
}
