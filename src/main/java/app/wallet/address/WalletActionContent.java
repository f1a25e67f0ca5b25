/*
 * Adapter that calls WalletScreen again with three callbacks and the wallet view model captured at
 * construction, so the screen can be recomposed through a plain Function2.
 */
package app.wallet.address;



public final class WalletActionContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onPrimaryAction;
    public final WalletViewModel walletState;
    public final kotlin.jvm.functions.Function0 onSecondaryAction;
    public final kotlin.jvm.functions.Function0 onTertiaryAction;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The callbacks reach WalletScreen in constructor order, first to third, with the view
        // model last. The caller's flag argument is ignored, and the fixed value 1 is normalised
        // by updateChangedFlags in its place.
        CoinWalletKt.WalletScreen(this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction, this.walletState, composer, i);
        return kotlin.Unit.INSTANCE;
    }

    public WalletActionContent(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, WalletViewModel walletViewModel, int i) {
        this.onPrimaryAction = function0;
        this.onSecondaryAction = function02;
        this.onTertiaryAction = function03;
        this.walletState = walletViewModel;
    }
}
