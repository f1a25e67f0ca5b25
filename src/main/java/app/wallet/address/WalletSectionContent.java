package app.wallet.address;

import A0.a2_2;

import E0.k_2;

public final class WalletSectionContent implements h9.p_2 {

    public final int changed;
    public final String value;

    public final String title;

    public final String hint;

    public final String caption;
    public final h9.a_2 action;

    public final String subtitle;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // The stored flags always get bit 1 set, e.g. 6 becomes 7, before going to a2_2.o.
        int i = a2_2.o(this.changed | 1);
        // Arguments follow constructor order (title, subtitle, caption, value, hint), not field
        // declaration order.
        CoinWalletKt.CoinSummaryCard(this.title, this.subtitle, this.caption, this.value, this.hint, this.action, composer, i);
        return T8.E_2.a;
    }

    public WalletSectionContent(String str, String str2, String str3, String str4, String str5, h9.a_2 function0, int i) {
        this.title = str;
        this.subtitle = str2;
        this.caption = str3;
        this.value = str4;
        this.hint = str5;
        this.action = function0;
        this.changed = i;
    }
}
