/*
 * Two-argument function with two unrelated jobs, chosen by the constructor used. The message
 * constructor makes it a composable that renders MessageItem for a Message and a click callback.
 * The state constructor makes it a pointer drag handler. That handler appends the touch position,
 * scaled with the input area's size, to the point list of the GestureState held in a Compose
 * state.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionHandler implements Function2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;

    public SelectionHandler(androidx.compose.runtime.MutableState state, androidx.compose.ui.input.pointer.PointerInputScope size) {
        this.variant = 1;
        this.primary = state;
        this.secondary = size;
    }

    public SelectionHandler(Message message, Function0 onClick, int i) {
        this.variant = 0;
        this.primary = message;
        this.secondary = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Number) second).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                MessageItemKt.MessageItem((Message) primary, (Function0) secondary, composer, flags);
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) first;
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) second;
                // The pointer change is consumed before the state is checked, so it is consumed
                // even when no gesture is in progress.
                change.consume();
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) primary;
                GestureState current = (GestureState) state.getValue();
                GestureState updated = null;
                if (current != null) {
                    long position = app.ui.bridge.PointerInputValues.position(change);
                    // x comes from the high 32 bits of the packed position and y from the low 32,
                    // each read back as float bits rather than as an integer.
                    float x = Float.intBitsToFloat((int) ((position) >> 32));
                    float y = Float.intBitsToFloat((int) (position));
                    androidx.compose.ui.input.pointer.PointerInputScope size = (androidx.compose.ui.input.pointer.PointerInputScope) secondary;
                    // width is packed in the high 32 bits, height in the low 32 bits
                    int width = (int) (app.ui.bridge.PointerInputValues.size(size) >> 32);
                    int height = (int) (app.ui.bridge.PointerInputValues.size(size) & 0xffffffffL);
                    // plus builds a new list, so the current GestureState is left as is and a
                    // fresh one with the same color and width replaces it. A null state stays null
                    // and the point is dropped.
                    ArrayList points = ((java.util.ArrayList) kotlin.collections.CollectionsKt.plus((java.util.Collection) current.points, (Object) Palette.toNormalized(x, y, width, height)));
                    updated = new GestureState(points, current.color, current.width);
                }
                state.setValue(updated);
                return Unit.INSTANCE;
        }
    }
}
