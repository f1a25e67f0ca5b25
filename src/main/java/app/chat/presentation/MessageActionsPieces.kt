package app.chat.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.solronix.core.model.Message
import app.ui.window.Dimens

// The names MessageActionsSheet calls.

/** Kinds of the smart actions the sheet suggests. */
enum class SmartActionKind { CREATE_EVENT, CREATE_TASK, REMIND_ME, CREATE_EXPENSE, SAVE_LOCATION, SPLIT_BILL }

/** The sheet's reaction row. */
val QUICK_REACTIONS = listOf("👍", "❤️", "😂", "😮", "😢", "🙏")

/** Still on its way: no server row yet, so save, info and select (which need one) are left out. */
val Message.isSent: Boolean get() = remoteId == null

/** One row of the sheet: icon and label in [color]. */
@Composable
fun ActionItem(icon: ImageVector, label: String, onClick: () -> Unit, color: Color = LocalContentColor.current) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = Dimens.spacing24, vertical = Dimens.spacing8),
        verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, tint = color)
        Text(label, Modifier.padding(start = Dimens.spacing16), color = color)
    }
}
