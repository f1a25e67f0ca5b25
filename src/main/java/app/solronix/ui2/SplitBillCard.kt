/*
 * Lays out one split bill: its title, its total, one row per member with that member's share and
 * settled state, and an action row. Member names come from the splitUsers map in the shared ledger
 * state, and the current user id from currentUserSource is used as a fallback. The chat button is
 * always shown. The toggle button appears only when a selected member is passed, and it is
 * disabled while the ledger state reports busy.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.solronix.core.model.SplitBill
import app.solronix.core.model.SplitBillMember
import app.solronix.core.model.User
import app.solronix.navigation.ChatRouteHandler

class SplitBillCard(
    val bill: SplitBill,
    val members: kotlin.collections.ArrayList<SplitBillMember>,
    val currentUserSource: DailyLifeViewModel,
    val userState: MutableState<DailyUiState>,
    val viewModel: ChatRouteHandler,
    val selectedMember: SplitBillMember?,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val bill = this.bill
        val members = this.members
        val currentUserSource = this.currentUserSource
        val ledgerState = this.userState
        val viewModel = this.viewModel
        val selectedMember = this.selectedMember
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(bill.title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            // Amounts are held in minor units and formatted by Money.formatCents, then followed by
            // a space and the bill's currency.
            Text((("Total: " + providers.Money.formatCents(bill.totalMinor)) + ' ') + bill.currency)
            for (member in members) {
                // The lookup is by member.userId, and a missing entry gives null, which falls
                // through to the fallback labels. Any id that is neither in the map nor the
                // current user's gets a generic label.
                val user: User? = ledgerState.value.splitUsers[member.userId]
                // Known users show their name; otherwise the current user sees "You"
                val label = if (user != null) {
                    user.displayName()
                } else if (member.userId == currentUserSource.currentUserId()) {
                    "You"
                } else {
                    "Nova user"
                }
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // A weight of 1 lets the label take the remaining width, which pushes the
                    // amount and the status to the end of the row.
                    Text(label, modifier = Modifier.weight(1f))
                    Text(
                        ((providers.Money.formatCents(member.amountMinor) + ' ') + bill.currency),
                    )
                    Spacer(Modifier.width(8.dp))
                    // Settled members are shown in the primary colour, and unsettled ones are
                    // shown as Due in the error colour.
                    val settled = member.settled
                    Text(
                        if (settled) "Settled" else "Due",
                        color = if (settled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                    )
                }
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // The click action is remembered with viewModel and bill as keys, so it is rebuilt
                // only when either of them changes.
                Button(
                    onClick = remember(viewModel, bill) { ItemClickAction(viewModel, 0, bill) } as () -> Unit,
                    content = ListScreenLambdas.openChatButton,
                )
                // selectedMember is supplied by the caller. When it is null no toggle button is
                // drawn, so only the chat button remains.
                if (selectedMember != null) {
                    // The button is disabled while ledgerState.value.busy is true, so it cannot be
                    // pressed again while the state reports busy.
                    Button(
                        onClick = remember(currentUserSource, bill, selectedMember) { ToggleMemberPaidAction(currentUserSource, bill, selectedMember) },
                        enabled = !ledgerState.value.busy,
                    ) { MultiContentLambda(selectedMember, 0)(this) }
                }
            }
        }
    }
}
