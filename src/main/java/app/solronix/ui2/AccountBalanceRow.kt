/*
 * Renders one lazy-list row per account/category pair, showing the balance recorded for that pair.
 * The balance is recomputed from the shared ledger state on each composition.
 */
package app.solronix.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class AccountBalanceRow(
    val accounts: kotlin.collections.List<Pair<String, String>>,
    val ledgerState: MutableState<DailyUiState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val accounts = this.accounts
        val ledgerState = this.ledgerState
        val account = accounts[index]
        var balanceMinor = 0L
        // Only records matching both account and category count: income and account entries add,
        // expense subtracts, and any other type adds zero. For example, income 500 and expense 200
        // give 300.
        ledgerState.value.records.filter { it.account == account.first && it.category == account.second }.forEach { record -> balanceMinor += when (record.type) {
            "income" -> (+record.amountMinor)
            "expense" -> -record.amountMinor
            "account" -> (+record.amountMinor)
            else -> 0L
        } }
        CategoryLabels.row(
            account.first + " \u00b7 " + account.second,
            ("Recorded balance " + providers.Money.formatCents(balanceMinor)),
            {},
        )
    }
}
