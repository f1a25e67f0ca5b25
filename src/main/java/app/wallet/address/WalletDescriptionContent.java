/*
 * Composable content that shows one explanatory paragraph, chosen by exact match on the selected
 * currency string. The match runs as a chain of equals tests. Only the "Receive coins" text reads
 * the wallet UI object, to insert the user's account ID.
 */
package app.wallet.address;



public final class WalletDescriptionContent implements kotlin.jvm.functions.Function2 {

    public final String selectedCurrency;
    public final WalletUi viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int dirty = ((Number) obj2).intValue() & 3;
        // Skip when nothing changed and the composer allows skipping.
        if (dirty == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The tests run in order and the first match wins. "USD Coin" and "Tether" yield the
            // same paragraph, and "Receive coins" places viewModel.user.accountId between blank
            // lines. Any unmatched value, such as "Euro", falls through to the last general
            // paragraph. A null selectedCurrency throws NullPointerException at the first equals
            // call.
            app.ui.material.TextKt.Text(this.selectedCurrency.equals("USD Coin") ? "No crypto provider or blockchain account is connected. There is no deposit address or confirmed balance. Supported countries, networks, fees and identity verification must be configured before transactions are available." : this.selectedCurrency.equals("Tether") ? "No crypto provider or blockchain account is connected. There is no deposit address or confirmed balance. Supported countries, networks, fees and identity verification must be configured before transactions are available." : this.selectedCurrency.equals("US Dollar") ? "This is the USD record held in your Nimbo account. It does not confirm bank custody or available withdrawal funds. Deposits, transfers and withdrawals are not connected." : this.selectedCurrency.equals("GaGa Coins") ? "Your coin balance and activity are loaded from Nimbo. Coins can be sent to another Nimbo user. Buying, selling and cash redemption are not available." : this.selectedCurrency.equals("Receive coins") ? "Share your full Nimbo account ID with the sender:\n\n" + this.viewModel.user.accountId + "\n\nThis receives in-app coins only. It is not a blockchain deposit address." : "Coin transfers are available. Fiat funding, payouts, crypto custody, buying, selling and exchange require a supported provider and eligibility verification. Availability will depend on your country.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }

    public WalletDescriptionContent(String str, WalletUi walletUi) {
        this.selectedCurrency = str;
        this.viewModel = walletUi;
    }
}
