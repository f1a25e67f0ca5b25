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
        E0.k_2 composer = (E0.k_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.x();
        } else {
            // splitError takes precedence over syncing, so a failed load shows the retry text even
            // while syncing. Otherwise the text is built from splitBills.size().
            String str = this.state.splitError != null ? "Unavailable \u00b7 Tap to retry" : this.syncing ? "Syncing\u2026" : C3.A_2.a(this.state.splitBills.size(), " tracked split bills");
            d1.d_2 receipt = x0.c_2.a();
            long color = TodayScreen.billColor;
            composer.K(-367984286);
            // Wraps onOpen in DeepLinkAction kind 0, which opens "daily/splits". It is rebuilt
            // only when onOpen changes or nothing is stored yet.
            boolean changedInstance = composer.J(this.onOpen);
            Object rememberedValue = composer.g();
            if (changedInstance || rememberedValue == E0.k_2.a_2.a) {
                rememberedValue = new DeepLinkAction(0, this.onOpen);
                composer.D(rememberedValue);
            }
            composer.C();
            TodayScreen.SummaryCard("Split bills & shared expenses", str, receipt, color, (Function0) rememberedValue, composer, 3078);
        }
        return Unit.INSTANCE;
    }
}
