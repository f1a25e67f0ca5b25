package app.chat.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.solronix.core.model.UserStatus
import app.solronix.ui.drawAvatar
import app.ui.window.AppShapes
import app.ui.window.Dimens
import app.ui.window.LocalStatusColors

/**
 * The row's padding comes from Dimens, so header spacing follows the shared dimension set rather
 * than the caller.
 */
@Composable
fun ChatHeader(
    modifier: Modifier,
    chatTitle: String,
    chatSubtitle: String
) {
    // The passed modifier is applied first; the row's padding is added after it.
    Row(
        modifier = modifier.padding(horizontal = Dimens.paddingLarge, vertical = Dimens.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Chat avatar and name
        drawAvatar(
            userId = null,
            name = chatTitle,
            status = UserStatus.entries.firstOrNull { it.name.equals(chatSubtitle, ignoreCase = true) },
            size = Dimens.avatarSize
        )
        Spacer(Modifier.width(Dimens.spacingMedium))
        // contentColor becomes the default color for text and icons inside the badge. The
        // background is read from LocalStatusColors at composition.
        Surface(
            shape = AppShapes.small,
            color = LocalStatusColors.current.background,
            contentColor = MaterialTheme.colorScheme.onSurface
        ) {
            HeaderBadgeContent()
        }
    }
}

/** The header as ChatItemContent kind 0 calls it: the screen name over the conversation's header, no modifier meaning the plain one. */
@JvmName("ChatHeaderOfConversation")
@Composable
fun ChatHeader(modifier: Modifier?, screenName: String, conversationId: String) =
    ChatHeader(modifier ?: Modifier, chatTitle = screenName, chatSubtitle = conversationId)
