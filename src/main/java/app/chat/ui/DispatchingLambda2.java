/*
 * One-argument function whose variant picks one of four forwarding paths for a captured block.
 * Variant 0 passes an Integer to the block and returns Unit. Variants 1 and 2, and any other
 * value, hand the block and the argument, cast where needed, to another call and return what that
 * call returns.
 */
package app.chat.ui;

import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DefaultRequestKt;
import io.ktor.client.plugins.api.MonitoringEvent;
import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingLambda2 implements Function1 {
    public final int variant;
    public final Function1 block;

    public DispatchingLambda2(int variant, Function1 block) {
        this.variant = variant;
        this.block = block;
    }

    @Override
    public final Object invoke(Object argument) {
        int variant = this.variant;
        Function1 block = this.block;
        switch (variant) {
            case 0:
                Integer value = (Integer) argument;
                // Unboxing makes a null argument fail with NullPointerException before the block
                // runs.
                value.intValue();
                block.invoke(value);
                return Unit.INSTANCE;
            case 1:
                return DefaultRequestKt.a(block, (DefaultRequest.DefaultRequestBuilder) argument);
            case 2:
                return MonitoringEvent.a(block, argument);
            default:
                return BuildersKt.q(block, (HttpRequestBuilder) argument);
        }
    }
}
