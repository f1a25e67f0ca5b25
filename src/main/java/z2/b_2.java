/*
 * Gets a view model of the given class through Compose's viewModel, passing c_2's factory and
 * k_2's composer. The key argument is always null, so within one owner the class alone selects the
 * instance.
 */
package z2;

import E0.k_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

/** Written from MarketplaceScreen.java (minified Compose names): viewModel(class, owner, factory, extras). */
public final class b_2 {
    public static ViewModel b(Class modelClass, ViewModelStoreOwner owner, w8.c_2 factory, CreationExtras extras, k_2 composer) {
        return ViewModelKt.viewModel(modelClass, owner, null, factory.factory, extras, composer.composer, 0, 0);
    }
}
