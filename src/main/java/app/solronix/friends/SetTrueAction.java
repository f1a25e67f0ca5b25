/*
 * Click handler that sets the captured Boolean state to true; each invoke writes TRUE again, even
 * when the flag is already set.
 */
package app.solronix.friends;

public final class SetTrueAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState<Boolean> flag;

    public SetTrueAction(androidx.compose.runtime.MutableState<Boolean> flag) {
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.flag.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
