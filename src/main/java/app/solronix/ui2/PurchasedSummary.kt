/*
 * Shows how many of the current items are purchased as text, and also as a progress bar when there
 * is at least one item.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solronix.core.model.ShoppingItem

@Composable
fun LazyItemScope.PurchasedSummary(itemsState: MutableState<DailyUiState>) {
  val completed =
      itemsState.value.items.count(ShoppingItem::purchased)
  // The count and the size both come from the same items list, so the text reads, for example, 3
  // of 4 purchased.
  Text(
      text = "$completed of ${itemsState.value.items.size} purchased",
      style = MaterialTheme.typography.titleMedium,
  )
  // The bar is skipped for an empty list, which keeps the ratio below from dividing by zero; the
  // text then reads 0 of 0 purchased.
  if (itemsState.value.items.isNotEmpty()) {
    // The progress lambda recounts the purchased items whenever it is read, giving a fraction from
    // 0 to 1; for example, 3 purchased of 4 gives 0.75.
    LinearProgressIndicator(
        progress = {
          itemsState.value.items.count(ShoppingItem::purchased).toFloat() / itemsState.value.items.size
        },
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    )
  }
}
