/*
 * Click handler that writes a fixed index into a shared MutableIntState; anything reading that
 * state then treats the tab at that index as selected.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabSelectAction implements Function0 {
    public final int index;
    public final MutableIntState state;

    public TabSelectAction(int i, MutableIntState mutableIntState) {
        this.index = i;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke() {
        this.state.setIntValue(this.index);
        return Unit.INSTANCE;
    }
}
