/*
 * Builds a card for the split bill at a given index. It collects that bill's members from the
 * ledger state and passes them to SplitBillCard together with the current user's own membership
 * entry, if there is one.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.solronix.core.model.SplitBill
import app.solronix.navigation.ChatRouteHandler

class SplitBillItem(
    val bills: kotlin.collections.List<SplitBill>,
    val ledgerState: MutableState<DailyUiState>,
    val currentUserSource: DailyLifeViewModel,
    val viewModel: ChatRouteHandler,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val bills = this.bills
        val ledgerState = this.ledgerState
        val currentUserSource = this.currentUserSource
        val viewModel = this.viewModel
        val bill = bills[index]
        // Members are matched by billId on each composition, so the card follows the current
        // ledger state.
        val members = ledgerState.value.splitMembers.filter { it.billId == bill.id }
        // This is the first member whose userId equals the current user id. It is null when the
        // current user is not on this bill, and then the card shows no toggle button.
        val member = members.firstOrNull { it.userId == currentUserSource.currentUserId() }
        Card(modifier = Modifier.fillMaxWidth()) {
            SplitBillCard(
                bill,
                kotlin.collections.ArrayList(members),
                currentUserSource,
                ledgerState,
                viewModel,
                member,
            )(this)
        }
    }
}
