/*
 * Stores the int captured at construction into the shared MutableIntState each time it is invoked,
 * so repeated calls write the same value.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CacheClearAction implements Function0 {

    public final int value;

    public final androidx.compose.runtime.MutableIntState state;

    public CacheClearAction(int value, androidx.compose.runtime.MutableIntState state) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setIntValue(this.value);
        return Unit.INSTANCE;
    }
}
