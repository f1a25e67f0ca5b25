package E0;

import androidx.compose.runtime.Composer;

/**
 * Written from MarketplaceScreen.java, which names the Compose runtime under minified names: the running Composer
 * (n is its implementation); a_2.a is the empty-slot marker.
 */
public class k_2 {
    public final Composer composer;

    public k_2(Composer composer) {
        this.composer = composer;
    }

    public static final class a_2 {
        public static final k_2$a_2$a a = new k_2$a_2$a();
    }
}
