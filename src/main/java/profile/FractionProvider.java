/*
 * Supplies tabIndex as a fraction of 100 each time it is invoked, boxed as a Float; tabIndex 25
 * gives 0.25f.
 */
package profile;

import kotlin.jvm.functions.Function0;

public final class FractionProvider implements Function0 {
    public final int tabIndex;

    public FractionProvider(int i) {
        this.tabIndex = i;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(this.tabIndex / 100.0f);
    }
}
