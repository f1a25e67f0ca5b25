/*
 * Click handler that sets the captured Boolean state to false, the counterpart of SetTrueAction;
 * FavoriteToggleAction makes the same kind of reset before its callback.
 */
package app.solronix.friends;

public final class SetFalseAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState<Boolean> flag;

    public SetFalseAction(androidx.compose.runtime.MutableState<Boolean> flag) {
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
