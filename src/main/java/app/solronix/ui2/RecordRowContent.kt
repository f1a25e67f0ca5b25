/*
 * Builds the detail text for one record row and passes it, with the title and a click action, to
 * CategoryLabels.RecordRow. Budget rows add a spent total taken from the records in budgetState.
 */
package app.solronix.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.solronix.core.model.DailyRecord
import providers.Money
import java.time.Instant

class RecordRowContent(
    val records: ArrayList<Any>,
    val budgetState: MutableState<DailyUiState>,
    val editState: MutableState<DailyRecord?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val record = records[index] as DailyRecord
        val detail = buildString {
            append(CategoryLabels.map[record.type])
            append(" · ").append(CategoryLabels.formatDate(record.date))
            if (record.type !in listOf("task", "event", "note", "reminder")) {
                append("\n").append(record.currency).append(" ").append(Money.formatCents(record.amountMinor)).append(" · ").append(record.category)
            }
            // Remaining is amountMinor minus paid, for example 10000 and 2500 give 7500.
            if (record.type in listOf("lent", "borrowed", "goal")) append("\nRemaining ").append(Money.formatCents(record.amountMinor - record.paid))
            if (record.type == "budget") {
                // Spent sums expense amounts in the budget's currency and month whose category
                // starts with the budget's, ignoring case, or any category when it is All; a Food
                // budget counts both Food and food court.
                val spent = budgetState.value.records.filter { item -> item.type == "expense" && item.currency == record.currency && (record.category == "All" || item.category.startsWith(record.category, true)) && CategoryLabels.monthKey(item.date) == CategoryLabels.monthKey(record.date) }.sumOf { item -> item.amountMinor }
                append("\nSpent ").append(Money.formatCents(spent)).append(" · Remaining ").append(Money.formatCents(record.amountMinor - spent))
            }
            // Completed wins over Overdue; dueAt must parse as an ISO-8601 instant or
            // Instant.parse throws.
            record.dueAt?.let { append("\nDue ").append(CategoryLabels.formatDate(it)).append(if (record.completed) " · Completed" else if (Instant.parse(it).isBefore(Instant.now())) " · Overdue" else "") }
        }
        // Keyed on record, so the edit action is rebuilt when the row's record changes.
        val onClick = remember(record) { SetDailyRecordAction(record, editState) }
        CategoryLabels.RecordRow(record.title, detail, onClick::invoke)
    }
}
