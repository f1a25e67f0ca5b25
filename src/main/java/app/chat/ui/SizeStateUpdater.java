/*
 * Handler for one pointer offset that starts a new stroke. It unpacks the offset and scales it
 * with the input area's size. It then stores in strokeState a GestureState holding just that
 * point, the current color and a fixed width of 0.012f. Any stroke already in strokeState is
 * replaced.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeStateUpdater implements Function1 {
    public final androidx.compose.ui.input.pointer.PointerInputScope size;
    public final androidx.compose.runtime.MutableIntState colorState;
    public final androidx.compose.runtime.MutableState strokeState;

    public SizeStateUpdater(androidx.compose.ui.input.pointer.PointerInputScope size, androidx.compose.runtime.MutableIntState colorState, androidx.compose.runtime.MutableState strokeState) {
        this.size = size;
        this.colorState = colorState;
        this.strokeState = strokeState;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        long packed = composeshim.OffsetPacking.packed((androidx.compose.ui.geometry.Offset) offsetArg);
        // x sits as float bits in the high 32 bits of the packed offset and y in the low 32, so
        // each half is reinterpreted, not converted.
        float x = Float.intBitsToFloat((int) ((packed) >> 32));
        float y = Float.intBitsToFloat((int) (packed));
        // width is packed in the high 32 bits, height in the low 32 bits
        int width = (int) (app.ui.bridge.PointerInputValues.size(this.size) >> 32);
        int height = (int) (app.ui.bridge.PointerInputValues.size(this.size) & 0xffffffffL);
        GestureState gestureState = new GestureState(kotlin.collections.CollectionsKt.listOf(Palette.toNormalized(x, y, width, height)), this.colorState.getIntValue(), 0.012f);
        this.strokeState.setValue(gestureState);
        return Unit.INSTANCE;
    }
}
