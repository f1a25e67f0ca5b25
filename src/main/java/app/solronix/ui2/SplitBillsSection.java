/*
 * Composable content for the split-bills summary card. It derives its supporting line from
 * DailyUiState and the syncing flag, then shows it through TodayScreen.SummaryCard with the wallet
 * icon, billColor and a remembered DeepLinkAction that opens "daily/splits".
 */
package app.solronix.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SplitBillsSection implements Function2 {
    public final DailyUiState state;
    public final boolean syncing;
    public final Function1<String, Unit> onOpen;

    public SplitBillsSection(Function1 function1, DailyUiState dailyUiState, boolean syncing) {
        this.state = dailyUiState;
        this.syncing = syncing;
        this.onOpen = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Same skip rule as the shared-groups card: the low two bits of obj2 equal to 2, plus a
        // skipping composer, skip drawing.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Precedence is error, then syncing, then count. A non-null splitError shows the retry
            // text even while syncing; otherwise, for example, 3 bills gives "3 tracked split
            // bills".
            String str = this.state.splitError != null ? "Unavailable \u00b7 Tap to retry" : this.syncing ? "Syncing\u2026" : (this.state.splitBills.size() + " tracked split bills");
            androidx.compose.ui.graphics.vector.ImageVector receipt = androidx.compose.material.icons.filled.AccountBalanceWalletKt.getAccountBalanceWallet(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            long color = TodayScreen.billColor;
            composer.startReplaceGroup(-367984286);
            boolean changedInstance = composer.changed(this.onOpen);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Kind 0 of DeepLinkAction fixes the route to "daily/splits". The action is
                // rebuilt only when onOpen changes or nothing is stored yet.
                rememberedValue = new DeepLinkAction(0, this.onOpen);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            TodayScreen.SummaryCard("Split bills & shared expenses", str, receipt, color, (Function0) rememberedValue, composer, 3078);
        }
        return Unit.INSTANCE;
    }
}
