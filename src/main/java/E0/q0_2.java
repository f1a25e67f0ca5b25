package E0;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Written from MarketplaceScreen.java, which names the Compose runtime under minified names: a snapshot
 * MutableState (t9.M_2.t makes one); reads and writes go to the state it holds.
 */
public final class q0_2 implements MutableState {
    private final MutableState state;

    public q0_2(MutableState state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public Object component1() {
        return state.component1();
    }

    @Override
    public Function1 component2() {
        return state.component2();
    }
}
