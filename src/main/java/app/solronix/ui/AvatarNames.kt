package app.solronix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.solronix.core.model.UserStatus

/** AttachmentMessageCard's name for drawAvatar. */
@Composable
fun Avatar(userId: String?, name: String?, modifier: Modifier, size: Dp, status: UserStatus?, showStatus: Boolean) =
    drawAvatar(userId, name, modifier, size, status, showStatus)
