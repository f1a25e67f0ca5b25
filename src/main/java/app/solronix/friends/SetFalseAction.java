package app.solronix.friends;

/**
 * Sets flag to false; repeated calls leave it false.
 */
public final class SetFalseAction implements h9.a_2 {
    public final E0.q0_2<Boolean> flag;

    public SetFalseAction(E0.q0_2<Boolean> flag) {
        this.flag = flag;
    }

    @Override // h9.a_2
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return T8.E_2.a;
    }
}
