/*
 * Adapter that lets the connected-wallets screen be called as a Function2 of composer and flags,
 * forwarding the stored back callback and view model.
 */
package app.wallet.address;



public final class ExternalWalletBlock implements kotlin.jvm.functions.Function2 {

    public final ExternalWalletViewModel viewModel;

    public final kotlin.jvm.functions.Function0 onBack;

    public ExternalWalletBlock(kotlin.jvm.functions.Function0 function0, ExternalWalletViewModel externalWalletViewModel, int i) {
        this.onBack = function0;
        this.viewModel = externalWalletViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The incoming flag argument is ignored; the fixed value 1 is normalised by
        // updateChangedFlags and passed on, so every call carries the low bit set.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        WalletScreensKt.ConnectedWalletsScreen(this.onBack, this.viewModel, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
