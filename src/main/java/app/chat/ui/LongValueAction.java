/*
 * Binds a long to a one-argument callback so the pair can be passed where a no-argument action is
 * needed. Each invoke boxes the value and calls the callback with it.
 */
package app.chat.ui;

import kotlin.Unit;


public final class LongValueAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final long value;

    public LongValueAction(kotlin.jvm.functions.Function1 function1, long j) {
        this.callback = function1;
        this.value = j;
    }

    @Override
    public final Object invoke() {
        Long l = this.value;
        this.callback.invoke(l);
        return Unit.INSTANCE;
    }
}
