package E0;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Written from MarketplaceScreen.java, which names the Compose runtime under minified names: a snapshot
 * MutableState (t9.M_2.t makes one); reads and writes go to the state it holds.
 */
public final class q0_2<T> implements MutableState<T> {
    private final MutableState<T> state;

    public q0_2(MutableState<T> state) {
        this.state = state;
    }

    @Override
    public T getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(T value) {
        state.setValue(value);
    }

    @Override
    public T component1() {
        return state.component1();
    }

    @Override
    public Function1<T, kotlin.Unit> component2() {
        return state.component2();
    }
}
