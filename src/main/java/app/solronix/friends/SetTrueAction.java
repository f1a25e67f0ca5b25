package app.solronix.friends;

/**
 * Sets flag to true; repeated calls leave it true.
 */
public final class SetTrueAction implements h9.a_2 {
    public final E0.q0_2<Boolean> flag;

    public SetTrueAction(E0.q0_2<Boolean> flag) {
        this.flag = flag;
    }

    @Override // h9.a_2
    public final Object invoke() {
        this.flag.setValue(Boolean.TRUE);
        return T8.E_2.a;
    }
}
