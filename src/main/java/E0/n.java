package E0;

import androidx.compose.runtime.Composer;

/**
 * Written from MarketplaceScreen.java, which names the Compose runtime under minified names: the Composer
 * that a restart group runs on; its group, default and slot calls are k_2's.
 */
public final class n extends k_2 {
    public n(Composer composer) {
        super(composer);
    }
}
