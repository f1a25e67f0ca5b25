/*
 * No-argument callback that writes value into state when invoked. Kind 0 stores it through
 * setValue as a boxed Integer. Any other kind casts state to MutableIntState and calls
 * setIntValue, which throws ClassCastException for a state of another type. Both paths return
 * Unit.
 */
package app.solronix.ui2;

import java.time.format.DateTimeFormatter;

public final class SetStateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final int value;
    public final androidx.compose.runtime.MutableState state;
    public SetStateAction(int value, int kind, androidx.compose.runtime.MutableState state) { this.kind=kind; this.value=value; this.state=state; }

    @Override
    public final Object invoke() {
            switch(kind){
        case 0:{

                // reading the formatter makes sure its holder class is initialised
                DateTimeFormatter formatter=DateScreenKt.dateFormatter;
                // value is autoboxed to Integer here, so the state must accept an Integer value.
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
        default: {

            ((androidx.compose.runtime.MutableIntState)state).setIntValue(value);
            return kotlin.Unit.INSTANCE;
        }
    }
    }
}
