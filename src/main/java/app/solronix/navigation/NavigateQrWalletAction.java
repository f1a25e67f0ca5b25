/*
 * Click action that navigates the captured controller: action 0 opens qr/my, and any other value
 * opens wallet.
 */
package app.solronix.navigation;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateQrWalletAction implements Function0 {
    public final int action;
    public final androidx.navigation.NavHostController api;

    @Override
    public final Object invoke() {
        if (this.action != 0) {
            (this.api).navigate("wallet");
            return Unit.INSTANCE;
        } else {
            (this.api).navigate("qr/my");
            return Unit.INSTANCE;
        }
    }

    public NavigateQrWalletAction(final androidx.navigation.NavHostController api, final int action) {
        super();
        this.action = action;
        this.api = api;
    }
}
