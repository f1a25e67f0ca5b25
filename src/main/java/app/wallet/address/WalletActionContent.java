package app.wallet.address;

import A0.a2_2;

import E0.k_2;

public final class WalletActionContent implements h9.p_2 {
    public final h9.a_2 onPrimaryAction;
    public final WalletViewModel walletState;
    public final h9.a_2 onSecondaryAction;
    public final h9.a_2 onTertiaryAction;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // The constructor's int is not kept; this always passes a2_2.o(1).
        int i = a2_2.o(1);
        // Callback order is primary, secondary, tertiary, then the view model, which differs from
        // field order.
        CoinWalletKt.WalletScreen(this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction, this.walletState, composer, i);
        return T8.E_2.a;
    }

    public WalletActionContent(h9.a_2 function0, h9.a_2 function02, h9.a_2 function03, WalletViewModel walletViewModel, int i) {
        this.onPrimaryAction = function0;
        this.onSecondaryAction = function02;
        this.onTertiaryAction = function03;
        this.walletState = walletViewModel;
    }
}
