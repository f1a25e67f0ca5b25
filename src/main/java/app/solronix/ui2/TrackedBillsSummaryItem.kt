/*
 * Matches members to bills in the state, sums their amounts per currency and shows the result in a
 * clickable card; a tap reports "split_bills" to onSelect.
 */
package app.solronix.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.solronix.core.model.SplitBillMember

@Composable
internal fun LazyItemScope.TrackedBillsSummaryItem(
    members: List<SplitBillMember>,
    state: DailyLifeUiState,
    onSelect: (String) -> Unit,
) {
    val memberAmounts =
        members.mapNotNull { member ->
            state.splitBills.firstOrNull { it.id == member.billId }?.let { it.currency to member.amountMinor }
        }
    val totalsByCurrency =
        memberAmounts
            .groupBy({ it.first }, { it.second!! })
            .mapValues { (_, amounts) -> amounts.sum() }
    val label =
        if (totalsByCurrency.isNotEmpty()) {
            val formatTotal =
                remember { { (currency, total): Map.Entry<String, Long> -> "$currency ${currency.dailyMoney(total)}" } }
            totalsByCurrency.entries.joinToString(" · ", transform = formatTotal)
        } else {
            "${state.splitBills.size} tracked ${if (state.splitBills.size == 1) "bill" else "bills"}"
        }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onSelect) { { onSelect("split_bills") } }),
    ) { SplitBillCardContent(label) }
}
