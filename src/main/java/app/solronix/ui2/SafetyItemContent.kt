/*
 * Wraps the upcoming list in a card whose whole surface is clickable and calls onNavigateTo with
 * "Upcoming"; the records go to UpcomingCardContent unchanged.
 */
package app.solronix.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.solronix.core.model.DailyRecord
import java.time.Instant

@Composable
internal fun SafetyItemContent(
    records: List<Pair<DailyRecord, Instant>>,
    onNavigateTo: (String) -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = { onNavigateTo("Upcoming") })) {
        UpcomingCardContent(records = records)
    }
}
