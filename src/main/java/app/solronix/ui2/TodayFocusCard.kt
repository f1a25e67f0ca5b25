/*
 * Draws the Today's Focus card body: a label, a headline chosen from sync state and attention
 * count, and a horizontally scrolling row of stat chips. Each chip shows a count built from the
 * constructor values, with task and reminder counts found by filtering records on their type.
 * Tapping a chip passes its route string to onNavigate.
 */
package app.solronix.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.solronix.core.model.DailyRecord

/** Today's Focus card with clickable shortcuts into chats and records. */
internal class TodayFocusCard(
    private val isSyncing: Boolean,
    private val attentionCount: Int,
    private val unreadChats: Int,
    private val records: ArrayList<DailyRecord>,
    private val eventCount: Int,
    private val onNavigate: (String) -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
      Column(
          modifier = Modifier.padding(18.dp),
          verticalArrangement = Arrangement.spacedBy(12.dp),
      ) {
        Text(
            "TODAY'S FOCUS",
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onPrimary,
        )
        
        // Syncing takes priority over the count. Otherwise 0 gives the caught-up text, 1 gives "1
        // thing needs your attention" and 3 gives "3 things need your attention".
        val headline = if (isSyncing) "Your day is syncing" else if (attentionCount == 0) "You're all caught up" else "$attentionCount ${if (attentionCount == 1) "thing needs" else "things need"} your attention"
        Text(
            text = headline,
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Bold
        )
        
        // Clickable stat chips under the headline
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          // Each pair maps a chip label to the route handed to onNavigate. Tasks and reminders are
          // counted from records by exact type string, while chats and events use the passed-in
          // counts, so records of type "event" don't affect the events chip. For example, records
          // with two "task" entries and one "reminder" give the chips "2 tasks" and "1 reminders".
          listOf(
              "$unreadChats unread chats" to "home",
              "${records.count { it.type == "task" }} tasks" to "daily/records/task",
              "${records.count { it.type == "reminder" }} reminders" to "daily/records/reminder",
              "$eventCount events" to "daily/records/event",
          ).forEach { (label, target) ->
            Surface(
                onClick = { onNavigate(target) },
                shape = MaterialTheme.shapes.large,
                color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.16f),
            ) {
              Text(
                  label,
                  Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
              )
            }
          }
        }
      }
    }
}
