package M0;

import E0.k_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Written from MarketplaceScreen.java and profile/ProfileScreenKt.kt (minified Compose names):
 * rememberComposableLambda(key, tracked, block); the block gets the running Composer as a k_2, the form its bodies take.
 */
public final class b_2 {
    public static ComposableLambda b(int key, Object block, k_2 composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, onK2(block), composer.composer, 0);
    }

    @SuppressWarnings("unchecked")
    private static Object onK2(Object block) {
        if (block instanceof Function3) {
            Function3 body = (Function3) block;
            return (Function3<Object, Composer, Integer, Object>) (arg, composer, changed) -> body.invoke(arg, k_2.of(composer), changed);
        }
        Function2 body = (Function2) block;
        return (Function2<Composer, Integer, Object>) (composer, changed) -> body.invoke(k_2.of(composer), changed);
    }
}
