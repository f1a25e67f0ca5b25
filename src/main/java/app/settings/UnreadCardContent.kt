package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun UnreadCardContent(onClick: () -> Unit, unreadCount: State<Int>) {
    Card {
        Column(Modifier.padding(12.dp)) {
            // Only zero shows the caught-up text; any other count shows the number, e.g. 3 gives
            // "3 unread updates" and 1 gives "1 unread updates".
            Text(
                if (unreadCount.value == 0) "You're all caught up"
                else "${unreadCount.value} unread updates",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            Text("Messages, people and plans. Long-press to select.", style = MaterialTheme.typography.bodySmall)
            androidx.compose.material3.TextButton(onClick) { Text("Open") }
        }
    }
}
