/*
 * Toggles between the unzoomed and zoomed views. A zoom above 1 is reset to 1 with both offsets
 * cleared, while a zoom of 1 or less jumps to 2.5 and leaves the offsets as they are.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZoomScaleReset implements Function1 {
    public final androidx.compose.runtime.MutableFloatState regionWidth;
    public final androidx.compose.runtime.MutableFloatState regionLeft;
    public final androidx.compose.runtime.MutableFloatState subtitleTop;

    public ZoomScaleReset(androidx.compose.runtime.MutableFloatState floatState, androidx.compose.runtime.MutableFloatState floatState2, androidx.compose.runtime.MutableFloatState floatState3) {
        this.regionWidth = floatState;
        this.regionLeft = floatState2;
        this.subtitleTop = floatState3;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is ignored, and only the current value in regionWidth decides the branch;
        // for example, 3.0 resets to 1.0 and 1.0 becomes 2.5.
        if (this.regionWidth.getFloatValue() > 1.0f) {
            this.regionWidth.setFloatValue(1.0f);
            this.regionLeft.setFloatValue(0.0f);
            this.subtitleTop.setFloatValue(0.0f);
            return Unit.INSTANCE;
        }
        this.regionWidth.setFloatValue(2.5f);
        return Unit.INSTANCE;
    }
}
