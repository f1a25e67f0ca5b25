package w8;

import androidx.lifecycle.ViewModelProvider;

/** Written from MarketplaceScreen.java (minified names): the view-model factory u2.a_2.a hands on (null: the owner's own). */
public final class c_2 {
    public final ViewModelProvider.Factory factory;

    public c_2(ViewModelProvider.Factory factory) {
        this.factory = factory;
    }
}
