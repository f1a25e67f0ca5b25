package app.solronix.ui2;

import A0.k7_2;
import java.util.List;

public final class ListItemContent3 implements h9.p_2 {

    public final List<String> items;

    public final int index;

    public ListItemContent3(int index, List items) {
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        E0.k_2 composer = (E0.k_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        if ((flags & 3) != 2 || !composer.t()) {
            // index must lie within items; an out-of-range index throws IndexOutOfBoundsException
            // from List.get.
            k7_2.b(this.items.get(this.index), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            return T8.E_2.a;
        }
        composer.x();
        return T8.E_2.a;
    }
}
