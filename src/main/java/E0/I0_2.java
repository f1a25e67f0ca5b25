package E0;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Written from MarketplaceScreen.java, which names the Compose runtime under minified names: the ended restart
 * scope; the body set in d runs again when the scope recomposes, on the
 * recomposing Composer as a k_2.
 */
public final class I0_2 {
    public Function2 d;

    I0_2(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            d.invoke(k_2.of(composer), changed);
            return Unit.INSTANCE;
        });
    }
}
