/*
 * Adapter that calls showReceiveAddressSheet again with the enabled flag, title, click callback
 * and content captured at construction, so the sheet can be recomposed through a plain Function2.
 */
package app.wallet.address;



public final class ExternalWalletFieldBlock implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;

    public final kotlin.jvm.functions.Function3 content;

    public final String title;

    public final boolean enabled;

    public ExternalWalletFieldBlock(boolean z, String str, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function3 composableFunction3, int i) {
        this.enabled = z;
        this.title = str;
        this.onClick = function0;
        this.content = composableFunction3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The caller's flags are not used; the fixed value 385 is normalised by updateChangedFlags
        // and forwarded together with the composer.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        WalletScreensKt.showReceiveAddressSheet(this.enabled, this.title, this.onClick, this.content, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
