/*
 * Shared no-op callback: the single INSTANCE can be passed wherever a handler is required but
 * nothing should happen.
 */
package app.solronix.ui2;

public final class EmptyAction implements kotlin.jvm.functions.Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
