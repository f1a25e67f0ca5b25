package app.chat.ui;

import app.solronix.core.model.Message;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 renders a message item; variant 1 handles a drag, updating the GestureState.
 */
public final class SelectionHandler implements Function2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;

    /**
     * Variant 1 constructor: state holds the current GestureState; size supplies the bounds for
     * normalizing.
     */
    public SelectionHandler(E0.q0_2 state, j1.D_2 size) {
        this.variant = 1;
        this.primary = state;
        this.secondary = size;
    }

    /**
     * The trailing int is ignored; the variant is always 0.
     */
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
                E0.k_2 composer = (E0.k_2) first;
                ((Number) second).intValue();
                int flags = A0.a2_2.o(1);
                MessageItemKt.MessageItem((Message) primary, (Function0) secondary, composer, flags);
                return Unit.INSTANCE;
            default:
                j1.x_2 change = (j1.x_2) first;
                W0.c_2 offset = (W0.c_2) second;
                change.a();
                E0.q0_2 state = (E0.q0_2) primary;
                GestureState current = (GestureState) state.getValue();
                // With no gesture in progress the state is set to null, so a drag never begins a
                // stroke on its own.
                GestureState updated = null;
                if (current != null) {
                    long position = change.c;
                    float x = W0.c_2.e(position);
                    float y = W0.c_2.f(position);
                    j1.D_2 size = (j1.D_2) secondary;
                    // width is packed in the high 32 bits, height in the low 32 bits
                    int width = (int) (size.a() >> 32);
                    // Example: a packed size of 0x0000043800000780 gives width 1080 and height
                    // 1920.
                    int height = (int) (size.a() & 0xffffffffL);
                    ArrayList points = U8.w_2.k0(Palette.toNormalized(x, y, width, height), current.points);
                    // Colour and width carry over from the current state; only the points change.
                    updated = new GestureState(points, current.color, current.width);
                }
                state.setValue(updated);
                return Unit.INSTANCE;
        }
    }
}
