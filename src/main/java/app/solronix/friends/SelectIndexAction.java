/*
 * Click action for one tab: invoking it writes its fixed index into the shared MutableIntState,
 * which is how IndexedItemList moves the selection.
 */
package app.solronix.friends;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class SelectIndexAction implements Function0 {
    public final int index;
    public final androidx.compose.runtime.MutableIntState state;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.setIntValue(this.index);
        return Unit.INSTANCE;
    }

    public SelectIndexAction(int i, androidx.compose.runtime.MutableIntState callStateSource) {
        this.index = i;
        this.state = callStateSource;
    }
}
