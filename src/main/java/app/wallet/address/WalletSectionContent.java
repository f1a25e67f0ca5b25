/*
 * Adapter that calls CoinSummaryCard again with five strings and a callback captured at
 * construction, passing the caller's stored flags forward.
 */
package app.wallet.address;



public final class WalletSectionContent implements kotlin.jvm.functions.Function2 {

    public final int changed;
    public final String value;

    public final String title;

    public final String hint;

    public final String caption;
    public final kotlin.jvm.functions.Function0 action;

    public final String subtitle;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The stored flags get the low bit added before normalisation; for example, changed 6
        // becomes 7. The Function2 flag argument itself is not used.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The strings reach CoinSummaryCard in constructor order (title, subtitle, caption, value,
        // hint), followed by the callback.
        CoinWalletKt.CoinSummaryCard(this.title, this.subtitle, this.caption, this.value, this.hint, this.action, composer, i);
        return kotlin.Unit.INSTANCE;
    }

    public WalletSectionContent(String str, String str2, String str3, String str4, String str5, kotlin.jvm.functions.Function0 function0, int i) {
        this.title = str;
        this.subtitle = str2;
        this.caption = str3;
        this.value = str4;
        this.hint = str5;
        this.action = function0;
        this.changed = i;
    }
}
