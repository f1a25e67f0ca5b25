/*
 * Updates a zoom scale and two pan offsets, held in three float states, from one transform gesture
 * step. The scale is multiplied by the zoom factor and clamped, and panning is applied only while
 * zoomed in.
 */
package app.chat.ui;

public final class ZoomGestureLambda implements kotlin.jvm.functions.Function4 {
    public final androidx.compose.runtime.MutableFloatState $scale$delegate;
    public final androidx.compose.runtime.MutableFloatState $offsetX$delegate;
    public final androidx.compose.runtime.MutableFloatState $offsetY$delegate;

    public ZoomGestureLambda(androidx.compose.runtime.MutableFloatState mutableFloatState, androidx.compose.runtime.MutableFloatState mutableFloatState2, androidx.compose.runtime.MutableFloatState mutableFloatState3) {
        this.$scale$delegate = mutableFloatState;
        this.$offsetX$delegate = mutableFloatState2;
        this.$offsetY$delegate = mutableFloatState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The second argument is the pan Offset and the third is the zoom factor; the first and
        // fourth arguments are ignored.
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj2;
        float f = ((Float) obj3).floatValue();
        androidx.compose.runtime.MutableFloatState mutableFloatState = this.$scale$delegate;
        float f2 = mutableFloatState.getFloatValue() * f;
        // Example: a scale of 4 with zoom 1.5 gives 6, which is clamped to 5; a scale of 1.2 with
        // zoom 0.5 gives 0.6, which is clamped to 1.
        mutableFloatState.setFloatValue(kotlin.ranges.RangesKt.coerceIn(f2, 1.0f, 5.0f));
        float f3 = this.$scale$delegate.getFloatValue();
        androidx.compose.runtime.MutableFloatState mutableFloatState2 = this.$offsetX$delegate;
        androidx.compose.runtime.MutableFloatState mutableFloatState3 = this.$offsetY$delegate;
        // The clamped scale is read back before the test, so a pinch that returns the scale to 1
        // resets both offsets to 0 instead of adding the pan.
        if (f3 > 1.0f) {
            float floatValue = mutableFloatState2.getFloatValue();
            mutableFloatState2.setFloatValue(Float.intBitsToFloat((int) ((composeshim.OffsetPacking.packed(offset)) >> 32)) + floatValue);
            float floatValue2 = mutableFloatState3.getFloatValue();
            mutableFloatState3.setFloatValue(Float.intBitsToFloat((int) (composeshim.OffsetPacking.packed(offset))) + floatValue2);
        } else {
            mutableFloatState2.setFloatValue(0.0f);
            mutableFloatState3.setFloatValue(0.0f);
        }
        return kotlin.Unit.INSTANCE;
    }
}
