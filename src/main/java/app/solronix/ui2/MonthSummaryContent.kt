/*
 * Shows one month's recorded income and expenses as a card inside a lazy list. Their difference
 * appears as a larger headline, colored as an error when expenses exceed income.
 */
package app.solronix.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import providers.Money

@Suppress("FunctionName")
@Composable
internal fun LazyItemScope.MonthSummaryContent(
    monthLabel: String,
    income: Long,
    expenses: Long
) {
    Card {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            // Amounts are in cents and the net can go negative: income 5000 and expenses 7500 pass
            // -2500 to Money.formatCents.
            val netLabel = "Net recorded ${Money.formatCents(income - expenses)}"
            // Equal totals give a zero net and keep the normal color; only strictly larger
            // expenses switch to the error color.
            val netColor = if (expenses > income) MaterialTheme.colorScheme.error
            else MaterialTheme.colorScheme.onPrimaryContainer
            Text(text = "This month · $monthLabel", fontWeight = FontWeight.SemiBold)
            Text(text = netLabel, color = netColor, style = MaterialTheme.typography.titleLarge)
            Text(text = "Income ${Money.formatCents(income)}")
            Text(text = "Expenses ${Money.formatCents(expenses)}")
        }
    }
}
