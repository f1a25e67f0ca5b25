/*
 * Renders a short item summary from the given states: a category-labelled title, an optional due
 * line, an optional amount line and a fixed edit hint. Because the values are read from
 * MutableState during composition, changes to them recompose the column.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import providers.Money

internal class ItemSummaryContent(
    private val itemName: String,
    private val showDetails: Boolean,
    private val titleState: MutableState<String>,
    private val dueDateState: MutableState<String>,
    private val currencyState: MutableState<String>,
    private val amountState: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
      Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            "${CategoryLabels.map[itemName]}: ${titleState.value.trim()}",
        )
        // Blank or whitespace-only due dates skip the due line entirely.
        if (dueDateState.value.isNotBlank()) {
          Text(
              "Due ${CategoryLabels.formatDue(dueDateState.value)}",
              style = MaterialTheme.typography.bodySmall,
          )
        }
        if (showDetails) {
          // When Money.parseCents returns null, the amount falls back to 0 cents instead of hiding
          // the line.
          Text(
              "${currencyState.value} ${Money.formatCents(Money.parseCents(amountState.value) ?: 0L)}",
              style = MaterialTheme.typography.bodySmall,
          )
        }
        Text(
            "You can edit or delete it any time in GaGa Today.",
            style = MaterialTheme.typography.bodySmall,
        )
      }
    }
}
