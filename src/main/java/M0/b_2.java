package M0;

import E0.n;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

/** Written from MarketplaceScreen.java (minified Compose names): rememberComposableLambda(key, tracked, block). */
public final class b_2 {
    public static Function2 b(int key, Object block, n composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer.composer, 0);
    }
}
