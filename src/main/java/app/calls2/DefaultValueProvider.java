package app.calls2;

import values.ValueFactory;

/**
 * Returns whatever ValueFactory.create gives for 0 on every call. It captures no state.
 */
public final class DefaultValueProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return ValueFactory.create(0);
    }
}
