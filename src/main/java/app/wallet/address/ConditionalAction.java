/*
 * Runs the wrapped callback only when the flag captured at construction is false; with a true flag
 * each call does nothing and just returns Unit.
 */
package app.wallet.address;

public final class ConditionalAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final boolean state;

    @Override
    public final Object invoke() {
        if (!this.state) {
            this.action.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ConditionalAction(boolean z, kotlin.jvm.functions.Function0 function0) {
        this.state = z;
        this.action = function0;
    }
}
