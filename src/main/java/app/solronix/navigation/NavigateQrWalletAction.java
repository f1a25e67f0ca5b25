package app.solronix.navigation;

import H3.K_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateQrWalletAction implements Function0 {
    public final int action;
    public final K_2 api;

    @Override
    public final Object invoke() {
        // Any non-zero action opens the wallet route. Only zero opens the qr/my route.
        if (this.action != 0) {
            H3.l_2.m(this.api, "wallet", null, 6);
            return Unit.INSTANCE;
        } else {
            H3.l_2.m(this.api, "qr/my", null, 6);
            return Unit.INSTANCE;
        }
    }

    public NavigateQrWalletAction(final K_2 api, final int action) {
        this.action = action;
        this.api = api;
        super();
    }
}
