package app.wallet.address;

import A0.a2_2;

import E0.k_2;

public final class ExternalWalletFieldBlock implements h9.p_2 {
    public final h9.a_2 onClick;

    public final h9.q_2 content;

    public final String title;

    public final boolean enabled;

    /**
     * The int argument is ignored; invoke always passes a2_2.o(385).
     */
    public ExternalWalletFieldBlock(boolean z, String str, h9.a_2 function0, h9.q_2 composableFunction3, int i) {
        this.enabled = z;
        this.title = str;
        this.onClick = function0;
        this.content = composableFunction3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        int i = a2_2.o(385);
        // enabled is passed first, ahead of title and the click callback.
        WalletScreensKt.showReceiveAddressSheet(this.enabled, this.title, this.onClick, this.content, composer, i);
        return T8.E_2.a;
    }
}
