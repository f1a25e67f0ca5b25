/*
 * Supplies a value on demand by calling ValueFactory.create with 0.
 */
package app.calls2;

import values.ValueFactory;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Runs on every invoke, so each caller gets whatever the factory returns for 0 at that
        // moment.
        return ValueFactory.create(0);
    }
}
