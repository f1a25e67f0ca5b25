package app.wallet.address;

import A0.a2_2;

import E0.k_2;

public final class ExternalWalletBlock implements h9.p_2 {

    public final ExternalWalletViewModel viewModel;

    public final h9.a_2 onBack;

    /**
     * The int argument is not stored; invoke always passes a2_2.o(1).
     */
    public ExternalWalletBlock(h9.a_2 function0, ExternalWalletViewModel externalWalletViewModel, int i) {
        this.onBack = function0;
        this.viewModel = externalWalletViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        int i = a2_2.o(1);
        WalletScreensKt.ConnectedWalletsScreen(this.onBack, this.viewModel, composer, i);
        return T8.E_2.a;
    }
}
