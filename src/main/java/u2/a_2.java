package u2;

import E0.k_2;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;

/** Written from MarketplaceScreen.java (minified Compose names): the Hilt view-model factory of the owner. */
public final class a_2 {
    public static w8.c_2 a(ViewModelStoreOwner owner, k_2 composer) {
        return new w8.c_2(HiltViewModelKt.createHiltViewModelFactory(owner, composer.composer, 0));
    }
}
