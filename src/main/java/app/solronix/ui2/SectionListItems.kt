package app.solronix.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import app.solronix.navigation.ChatRouteHandler

/** SectionContent2's rows, the split bills page: the bills' read error, then one first-commit SplitBillItem per bill (its chat through [openChat]). */
internal class SectionListItems(
    private val ledger: MutableState<DailyUiState>,
    private val viewModel: DailyLifeViewModel,
    private val openChat: ChatRouteHandler,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val bills = ledger.value.splitBills
        ledger.value.splitError?.let { scope.item { Text(it) } }
        scope.items(bills.size, key = { bills[it].id }) { SplitBillItem(bills, ledger, viewModel, openChat)(this, it) }
    }
}
