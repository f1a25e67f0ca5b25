package app.solronix.ui2;

public final class EmptyAction implements h9.a_2 {
    /**
     * Shared no-op instance whose invoke has no side effects; reuse it instead of allocating.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return T8.E_2.a;
    }
}
