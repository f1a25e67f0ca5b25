package app.wallet.address;

public final class ConditionalAction implements h9.a_2 {
    public final h9.a_2 action;
    public final boolean state;

    @Override
    public final Object invoke() {
        // Runs the action only when state is false; when true, the call does nothing.
        if (!this.state) {
            this.action.invoke();
        }
        return T8.E_2.a;
    }

    public ConditionalAction(boolean z, h9.a_2 function0) {
        this.state = z;
        this.action = function0;
    }
}
