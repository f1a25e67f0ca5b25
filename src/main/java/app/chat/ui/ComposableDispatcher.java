/*
 * Routes a composable call to one of five screens or rows chosen by kind, passing the stored back
 * callback and argument along with the current Composer. Kind 0 renders receiver content, 1 the
 * marketplace screen, 2 the blocked users screen, 3 a transfer review sheet for a string, and any
 * other kind an activity row for a coin activity. Neither constructor stores the changed value it
 * receives; each branch passes its own fixed value to updateChangedFlags instead.
 */
package app.chat.ui;

import app.solronix.core.model.CoinActivity;
import app.solronix.ui2.AdminViewModel;
import app.solronix.ui2.MarketplaceScreen;
import app.settings.BlockListViewModel;
import app.settings.BlockedUsersScreenKt;
import app.wallet.address.CoinWalletKt;
import app.wallet.address.WalletScreensKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    public final int kind;
    public final Function0 onBack;
    public final Object argument;

    public ComposableDispatcher(int changed, int kind, Function0 onBack, Object argument) {
        this.kind = kind;
        this.argument = argument;
        this.onBack = onBack;
    }

    /**
     * Constructor for the kinds whose argument is a view model; it is stored in argument and cast
     * back to the concrete view model type in invoke.
     */
    public ComposableDispatcher(kotlin.jvm.functions.Function0 onBack, androidx.lifecycle.ViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.onBack = onBack;
        this.argument = viewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).getClass();
        switch (kind) {
            case 0:
                ReceiverAdapter.Content((SaveState) this.argument, this.onBack, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                MarketplaceScreen.Content(this.onBack, (AdminViewModel) this.argument, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                BlockedUsersScreenKt.BlockedUsersScreen(this.onBack, (BlockListViewModel) this.argument, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 3:
                // Unlike the other branches, this one passes 49 rather than 1 to
                // updateChangedFlags.
                WalletScreensKt.showTransferReviewSheet((String) this.argument, this.onBack, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                CoinWalletKt.CoinActivityRow((CoinActivity) this.argument, this.onBack, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
