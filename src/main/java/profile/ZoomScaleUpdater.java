/*
 * Applies one gesture step to three shared float states. The zoom factor in regionWidth is
 * multiplied and kept within 1 to 5. While zoomed, the two offsets build up from the second Offset
 * argument, and at zoom 1 they are reset to zero.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ZoomScaleUpdater implements Function4 {
    public final androidx.compose.runtime.MutableFloatState regionWidth;
    public final androidx.compose.runtime.MutableFloatState regionLeft;
    public final androidx.compose.runtime.MutableFloatState subtitleTop;

    public ZoomScaleUpdater(androidx.compose.runtime.MutableFloatState floatState, androidx.compose.runtime.MutableFloatState floatState2, androidx.compose.runtime.MutableFloatState floatState3) {
        this.regionWidth = floatState;
        this.regionLeft = floatState2;
        this.subtitleTop = floatState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.ui.geometry.Offset gestureDelta = (androidx.compose.ui.geometry.Offset) obj;
        androidx.compose.ui.geometry.Offset delta2 = (androidx.compose.ui.geometry.Offset) obj2;
        // The third argument is the zoom multiplier for this step; only the second and third
        // arguments affect the result.
        float floatValue = ((Float) obj3).floatValue();
        ((Float) obj4).getClass();
        // For example, 2.0 times 3.0 gives 6.0, which is clamped to 5.0. 1.2 times 0.5 gives 0.6,
        // which is clamped to 1.0 and then takes the reset branch.
        this.regionWidth.setFloatValue(kotlin.ranges.RangesKt.coerceIn(this.regionWidth.getFloatValue() * floatValue, 1.0f, 5.0f));
        if (this.regionWidth.getFloatValue() > 1.0f) {
            // The upper 32 bits of the packed Offset, read as a float, are added to regionLeft,
            // and the lower 32 bits to subtitleTop.
            this.regionLeft.setFloatValue(Float.intBitsToFloat((int) ((composeshim.OffsetPacking.packed(delta2)) >> 32)) + this.regionLeft.getFloatValue());
            this.subtitleTop.setFloatValue(Float.intBitsToFloat((int) (composeshim.OffsetPacking.packed(delta2))) + this.subtitleTop.getFloatValue());
            return Unit.INSTANCE;
        }
        this.regionLeft.setFloatValue(0.0f);
        this.subtitleTop.setFloatValue(0.0f);
        return Unit.INSTANCE;
    }
}
