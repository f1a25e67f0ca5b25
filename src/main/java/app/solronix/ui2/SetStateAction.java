package app.solronix.ui2;

import java.time.format.DateTimeFormatter;

/**
 * With kind 0 the value goes through setValue. With any other kind, state must be an E0.n0_2 or
 * the cast fails.
 */
public final class SetStateAction implements h9.a_2 {
    public final int kind;
    public final int value;
    public final E0.q0_2 state;
    public SetStateAction(int value, int kind, E0.q0_2 state) { this.kind=kind; this.value=value; this.state=state; }

    @Override
    public final Object invoke() {
            switch(kind){
        case 0:{

                // reading the formatter makes sure its holder class is initialised
                DateTimeFormatter formatter=DateScreenKt.dateFormatter;
                state.setValue(value);
                return T8.E_2.a;
            }
        default: {

            ((E0.n0_2)state).h(value);
            return T8.E_2.a;
        }
    }
    }
}
