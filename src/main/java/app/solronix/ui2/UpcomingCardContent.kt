/*
 * Renders the body of the upcoming card: a calendar icon and title, then one text line for each of
 * the first three record pairs at most. Each line joins the record's title with its paired
 * Instant. That Instant is formatted through formatTimestamp, which converts it to its string form
 * and delegates to CategoryLabels.formatDue.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.solronix.core.model.DailyRecord
import java.time.Instant

@Composable
internal fun UpcomingCardContent(
    records: List<Pair<DailyRecord, Instant>>,
) {
    Column(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.DateRange, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(10.dp))
            Text("Upcoming", fontWeight = FontWeight.SemiBold)
        }
        // Only the first three upcoming entries are shown.
        records.take(3).forEach { (record, time) ->
            Text(
                "${record.title} · ${formatTimestamp(time.toString())}",
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/** An instant as the upcoming card shows it: its day and time (CategoryLabels.formatDue). */
internal fun formatTimestamp(instant: String): String = CategoryLabels.formatDue(instant)
