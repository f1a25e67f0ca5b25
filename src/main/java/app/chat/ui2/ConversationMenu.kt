/*
 * Renders one chat-list row with a long-press action menu and swipe-to-archive. conversationItem
 * derives the title, avatar and unread flag from the Conversation for the current user. It wraps a
 * ListItem in a SwipeToDismissBox whose background is archiveAction, and attaches a dropdownMenu
 * that a long press opens. The menu's open flag is local state, and each menu action closes it
 * before calling the caller's callback. A swipe never removes the row; it only triggers
 * onToggleArchive.
 */
package app.chat.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.solronix.core.model.Conversation
import app.ui.window.Dimens
import app.solronix.ui.drawAvatar

/**
 * Background revealed while a row is swiped. The icon sits at the end because only end-to-start
 * swipes are enabled, and it shows what the swipe would do: an archived row shows Unarchive, any
 * other row shows Archive.
 */
@Composable fun archiveAction(archived: Boolean) {
    Box(
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primaryContainer, RectangleShape)
            .padding(horizontal = Dimens.spaceMd),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Icon(if (archived) Icons.Default.Unarchive else Icons.Default.Archive,
            if (archived) "Unarchive chat" else "Archive chat", tint = MaterialTheme.colorScheme.onPrimaryContainer)
    }
}

/**
 * Items come in a fixed order: Pin, Mute, optional Mark as read, Archive, Hide. Labels flip on the
 * current flags; for example, isMuted true shows VolumeUp with "Unmute". This composable never
 * resets expanded itself, so the caller must clear it in onDismiss and in each action.
 */
@Composable fun dropdownMenu(
    expanded: Boolean,
    isPinned: Boolean,
    isMuted: Boolean,
    showMarkAsRead: Boolean,
    onDismiss: () -> Unit,
    onTogglePin: () -> Unit,
    onToggleMute: () -> Unit,
    onMarkRead: () -> Unit,
    isArchived: Boolean,
    onToggleArchive: () -> Unit,
    onHideChat: () -> Unit,
) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        menuItem(Icons.Default.PushPin,
            if (isPinned) "Unpin" else "Pin", onTogglePin)
        menuItem(if (isMuted) Icons.AutoMirrored.Filled.VolumeUp else Icons.AutoMirrored.Filled.VolumeOff,
            if (isMuted) "Unmute" else "Mute", onToggleMute)
        // Present only when the caller asks for it; conversationItem passes unreadCount > 0, so a
        // count of 0 drops the item entirely.
        if (showMarkAsRead) menuItem(Icons.Default.DoneAll, "Mark as read", onMarkRead)
        menuItem(
            if (isArchived) Icons.Default.Unarchive else Icons.Default.Archive,
            if (isArchived) "Unarchive" else "Archive",
            onToggleArchive,
        )
        menuItem(Icons.Default.VisibilityOff, "Hide chat for me", onHideChat)
    }
}

/**
 * The icon gets a null content description because the text label already names the action.
 */
@Composable fun menuItem(icon: ImageVector, text: String, onClick: () -> Unit) {
    DropdownMenuItem(
        text = { Text(text) }, onClick = onClick,
        leadingIcon = { Icon(icon, null) },
    )
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable fun conversationItem(
    conversation: Conversation,
    currentUserId: String,
    onClick: () -> Unit,
    onTogglePin: () -> Unit,
    onToggleMute: () -> Unit,
    onMarkRead: () -> Unit,
    onToggleArchive: () -> Unit,
    onRequestDelete: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: () -> Unit = {},
) {
    val title = conversation.titleFor(currentUserId)
    val otherMember = conversation.otherMember(currentUserId)
    // Falls back to the other member's picture when the conversation has none of its own
    val avatarUrl = conversation.avatarUrl ?: otherMember?.avatarUrl
    val hasUnread = conversation.unreadCount > 0
    // A plain remember rather than a saveable one, so the menu returns to closed whenever the row
    // leaves composition.
    var menuExpanded by remember { mutableStateOf(false) }
    // Keyed on onToggleArchive so that a new callback instance yields a new lambda instead of
    // holding the old one. Returning false vetoes every state change, so a completed swipe acts
    // like a button press. For example, swiping an archived row leftward past the threshold calls
    // onToggleArchive, and the row slides back.
    val confirmValueChange = remember(onToggleArchive) {
        { value: SwipeToDismissBoxValue ->
            if (value != SwipeToDismissBoxValue.Settled) onToggleArchive()
            // The row always springs back; archiving is handled by the callback
            false
        }
    }
    val state = rememberSwipeToDismissBoxState(
        initialValue = SwipeToDismissBoxValue.Settled,
        confirmValueChange = confirmValueChange,
    )
    // Start-to-end is disabled, so the only non-Settled value confirmValueChange sees here is
    // EndToStart.
    SwipeToDismissBox(
        state,
        backgroundContent = { archiveAction(conversation.isArchived) },
        modifier = modifier,
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
    ) {
        // The Box makes the dropdown position itself relative to the list item's bounds.
        Box {
            // The long press opens the menu first and then notifies the caller, so the caller's
            // hook runs alongside the menu rather than replacing it.
            ListItem(
                headlineContent = { Text(title) },
                leadingContent = { drawAvatar(avatarUrl, title) },
                modifier = Modifier.combinedClickable(
                    onClick = onClick,
                    onLongClick = { menuExpanded = true; onLongClick() },
                ),
            )
            // Each wrapper clears menuExpanded before forwarding. "Hide chat for me" maps to
            // onRequestDelete, which leaves what hiding means to the caller.
            dropdownMenu(
                expanded = menuExpanded,
                isPinned = conversation.isPinned,
                isMuted = conversation.isMuted,
                showMarkAsRead = hasUnread,
                onDismiss = { menuExpanded = false },
                onTogglePin = { menuExpanded = false; onTogglePin() },
                onToggleMute = { menuExpanded = false; onToggleMute() },
                onMarkRead = { menuExpanded = false; onMarkRead() },
                isArchived = conversation.isArchived,
                onToggleArchive = { menuExpanded = false; onToggleArchive() },
                onHideChat = { menuExpanded = false; onRequestDelete() },
            )
        }
    }
}

/** The conversation menu's open flag, as the chat's Java actions (DismissAction, ResetAction …) close it. */
fun setExpanded(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) = app.chat.ui.SelectionDispatcher.setFlag(state, value)
