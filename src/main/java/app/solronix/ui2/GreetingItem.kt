/*
 * Shows a full-width greeting card whose text depends on the hour of the given instant, taken in
 * the device's default time zone.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.Instant
import java.time.ZoneId

@Composable
fun LazyItemScope.GreetingItem(instant: Instant) {
  val hour = instant.atZone(ZoneId.systemDefault()).hour
  // Hours 5–11 give morning, 12–16 afternoon and 17–21 evening, and 22–4 fall to night. For
  // example, 16:59 is hour 16 and so afternoon, while 17:00 is evening.
  val greeting =
      when (hour) {
        in 5..11 -> "Good morning"
        in 12..16 -> "Good afternoon"
        in 17..21 -> "Good evening"
        else -> "Good night"
      }
  Surface(
      color = MaterialTheme.colorScheme.background,
      shape = MaterialTheme.shapes.large,
      modifier = Modifier.fillMaxWidth(),
  ) {
    GreetingContent(greeting, instant)
  }
}
