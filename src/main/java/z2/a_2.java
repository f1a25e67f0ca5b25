/*
 * Returns the ViewModelStoreOwner that the surrounding composition provides, reading
 * LocalViewModelStoreOwner through the composer field of k_2.
 */
package z2;

import E0.k_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** Written from MarketplaceScreen.java (minified Compose names): LocalViewModelStoreOwner.current. */
public final class a_2 {
    public static ViewModelStoreOwner a(k_2 composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer.composer, 0);
    }
}
