/*
 * Renders a card for each category with that category's income and expense totals, which are
 * passed to CategorySummaryContent. Both totals are recomputed from the full record list on each
 * composition.
 */
package app.solronix.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import app.solronix.core.model.DailyRecord
import androidx.compose.runtime.Composable

class CategorySummaryRow(
    val categories: kotlin.collections.List<String>,
    val records: kotlin.collections.ArrayList<DailyRecord>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val categories = this.categories
        val records = this.records
        val category = categories[index]
        var income = 0L
        // A record counts only when both its type and its category match; records of any other
        // type are ignored.
        for (element in records) {
            if (element.type == "income") {
                if (element.category == category) {
                    income += element.amountMinor
                }
            }
        }
        var expense = 0L
        for (element in records) {
            if (element.type == "expense") {
                if (element.category == category) {
                    expense += element.amountMinor
                }
            }
        }
        // The card uses the error container colour only when expense strictly exceeds income, so
        // equal totals such as income 300 and expense 300 keep the primary colour.
        Card(
            colors = CardDefaults.cardColors(
                containerColor = (if (expense > income) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.primaryContainer),
            ),
        ) {
            CategorySummaryContent(
                category,
                income,
                expense,
            )(this)
        }
    }
}
