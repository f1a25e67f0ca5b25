/*
 * Renders a scrollable menu of actions for one chat message. It starts with a row of
 * quick-reaction emoji, followed by action rows whose presence depends on the caller's permission
 * flags and on the message's own state. Apart from the scroll position, the composable keeps no
 * state of its own. The open or closed state of the "Gaga actions" group lives in the caller-owned
 * MutableState, so it survives recomposition and the caller can reset it. Every row only forwards
 * a tap to its matching callback, and carrying out the action is left to the caller.
 */
package app.chat.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.automirrored.filled.NoteAdd
import androidx.compose.material.icons.automirrored.filled.ReceiptLong
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.ShareLocation
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Message
import app.solronix.core.model.MessageType
import app.ui.window.Dimens

// =============================================================================
// === MESSAGE ACTIONS SHEET ===
@Composable
fun MessageActionsSheet(
    message: Message,
    userId: String,
    canEdit: Boolean,
    canCopy: Boolean,
    canShareLocation: Boolean,
    canDeleteForEveryone: Boolean,
    onReply: () -> Unit,
    onEdit: () -> Unit,
    onForward: () -> Unit,
    onCopy: () -> Unit,
    onSavePrivately: () -> Unit,
    onSaveToDevice: () -> Unit,
    onSaveAsNote: () -> Unit,
    onCreateEvent: () -> Unit,
    onCreateTask: () -> Unit,
    onRemindMe: () -> Unit,
    onCreateExpense: () -> Unit,
    onTranslate: () -> Unit,
    onSplitBill: () -> Unit,
    onOpenMap: () -> Unit,
    onShareLocation: () -> Unit,
    onStartLiveLocation: () -> Unit,
    onSaveLocationPlan: () -> Unit,
    onSuggestionExtra: () -> Unit,
    onMessageInfo: () -> Unit,
    onSelectMessages: () -> Unit,
    onDeleteForMe: () -> Unit,
    onDeleteForEveryone: () -> Unit,
    onEmojiClick: (String) -> Unit,
    suggestions: List<SmartActionSuggestion>,
    gagaActionsExpanded: MutableState<Boolean>
) {
    // heightIn caps the sheet at 540dp, and verticalScroll lets longer content (suggestions plus
    // the expanded group plus location rows) scroll within that cap. The scroll state is
    // remembered across recompositions. Bottom padding keeps the last delete row away from the
    // edge.
    Column(modifier = Modifier
        .heightIn(max = 540.dp)
        .verticalScroll(rememberScrollState())
        .padding(bottom = Dimens.spacing24)) {
        Text("Message actions", modifier = Modifier.padding(horizontal = Dimens.spacing16, vertical = Dimens.spacing8), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        // Quick reactions
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacing24, vertical = Dimens.spacing8),
            horizontalArrangement = Arrangement.SpaceEvenly) {
            // Each emoji in QUICK_REACTIONS becomes a 48dp circle. isMine checks whether userId is
            // in the message's reaction list for that emoji, and a missing entry counts as empty.
            // For example, reactions mapping that emoji to ["u1"] tints its circle
            // primaryContainer for user u1, while every other circle stays surfaceVariant.
            QUICK_REACTIONS.forEach { emoji ->
                val isMine = userId in (message.reactions[emoji] ?: emptyList())
                // clip comes before clickable so that the touch area and ripple follow the circle,
                // not the square bounds. A tap passes the emoji to onEmojiClick, and whether that
                // adds or removes the reaction is decided by the caller.
                Surface(
                    modifier = Modifier.size(48.dp).clip(CircleShape).clickable { onEmojiClick(emoji) },
                    shape = CircleShape,
                    color = if (isMine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
                ) { Text(emoji) }
            }
        }
        HorizontalDivider()
        // Actions
        ActionItem(Icons.AutoMirrored.Filled.Reply, "Reply", onReply)
        // Edit and Copy depend only on the caller's flags, while Forward is hidden once
        // message.isDeleted is true.
        if (canEdit) ActionItem(Icons.Default.Edit, "Edit", onEdit)
        if (!message.isDeleted) ActionItem(Icons.AutoMirrored.Filled.Forward, "Forward", onForward)
        if (canCopy) ActionItem(Icons.Default.ContentCopy, "Copy", onCopy)
        // Everything in this block, including Message info and Select messages, appears only when
        // message.isSent is false. When isSent is true, the sheet goes straight from Copy to the
        // delete rows.
        if (!message.isSent) {
            if (!message.isDeleted) ActionItem(Icons.Default.Lock, "Save privately", onSavePrivately)
            // Save to device checks only that the type is FILE, not whether the message is
            // deleted.
            if (message.type == MessageType.FILE) ActionItem(Icons.Default.Download, "Save to device", onSaveToDevice)
            HorizontalDivider(modifier = Modifier.padding(vertical = Dimens.spacing4))
            // The "Suggested" header and its closing divider appear only for a non-empty list, so
            // with no suggestions only the divider above is shown.
            if (suggestions.isNotEmpty()) {
                Text("Suggested", modifier = Modifier.padding(horizontal = Dimens.spacing16, vertical = Dimens.spacing8), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
                // Each suggestion shows its own label but is routed by kind to the same callbacks
                // the Gaga group uses, so a suggested "Create event" and the fixed one both call
                // onCreateEvent. SAVE_LOCATION goes to onOpenMap, and any other kind goes to
                // onSuggestionExtra. The callbacks take no argument, so the tapped suggestion
                // itself is not passed on.
                suggestions.forEach { suggestion ->
                    when (suggestion.kind) {
                        SmartActionKind.CREATE_EVENT -> ActionItem(Icons.Default.CalendarMonth, suggestion.label, onCreateEvent)
                        SmartActionKind.CREATE_TASK -> ActionItem(Icons.Default.TaskAlt, suggestion.label, onCreateTask)
                        SmartActionKind.REMIND_ME -> ActionItem(Icons.Default.Alarm, suggestion.label, onRemindMe)
                        SmartActionKind.CREATE_EXPENSE -> ActionItem(Icons.AutoMirrored.Filled.ReceiptLong, suggestion.label, onCreateExpense)
                        SmartActionKind.SAVE_LOCATION -> ActionItem(Icons.Default.Map, suggestion.label, onOpenMap)
                        SmartActionKind.SPLIT_BILL -> ActionItem(Icons.Default.Event, suggestion.label, onSplitBill)
                        else -> ActionItem(Icons.Default.MoreHoriz, suggestion.label, onSuggestionExtra)
                    }
                }
                HorizontalDivider(modifier = Modifier.padding(vertical = Dimens.spacing4))
            }
            // Flipping the caller's MutableState triggers recomposition, which swaps the arrow
            // icon and shows or hides the group below.
            val toggleGagaActions = { gagaActionsExpanded.value = !gagaActionsExpanded.value }
            TextButton(onClick = toggleGagaActions, modifier = Modifier.padding(horizontal = Dimens.spacing24)) {
                Text("Gaga actions")
                Icon(if (gagaActionsExpanded.value) Icons.Default.ExpandLess else Icons.Default.ExpandMore, contentDescription = null)
            }
            // The whole group is built only while the state is true, so collapsing it removes
            // these rows from composition rather than just hiding them.
            if (gagaActionsExpanded.value) {
                Text("GaGa Actions", modifier = Modifier.padding(horizontal = Dimens.spacing16, vertical = Dimens.spacing8), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
                ActionItem(Icons.Default.CalendarMonth, "Create event", onCreateEvent)
                ActionItem(Icons.Default.TaskAlt, "Create task", onCreateTask)
                ActionItem(Icons.Default.Alarm, "Remind me", onRemindMe)
                ActionItem(Icons.AutoMirrored.Filled.ReceiptLong, "Create expense", onCreateExpense)
                ActionItem(Icons.Default.Event, "Split bill", onSplitBill)
                // Translate reuses canCopy as its condition.
                if (canCopy) ActionItem(Icons.Default.Translate, "Translate", onTranslate)
                // The location rows sit inside the expanded group, so they need both
                // gagaActionsExpanded and canShareLocation to be true.
                if (canShareLocation) {
                    HorizontalDivider(modifier = Modifier.padding(vertical = Dimens.spacing4))
                    Text("Location actions", modifier = Modifier.padding(horizontal = Dimens.spacing16, vertical = Dimens.spacing8), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
                    ActionItem(Icons.Default.Map, "Open map", onOpenMap)
                    ActionItem(Icons.Default.ShareLocation, "Share this location", onShareLocation)
                    ActionItem(Icons.Default.Map, "Start live location", onStartLiveLocation)
                    ActionItem(Icons.Default.Lock, "Save location plan", onSaveLocationPlan)
                }
                ActionItem(Icons.AutoMirrored.Filled.NoteAdd, "Save as private note", onSaveAsNote)
            }
            // These two rows lie outside the expandable group but still inside the isSent-false
            // block.
            ActionItem(Icons.Default.Info, "Message info", onMessageInfo)
            ActionItem(Icons.Default.Checklist, "Select messages", onSelectMessages)
        }
        // The delete rows lie outside the isSent check, so Delete for me is shown for every
        // message and Delete for everyone only when the flag allows it. Both pass the error color
        // as a fourth argument to ActionItem.
        if (canDeleteForEveryone) ActionItem(Icons.Default.Delete, "Delete for everyone", onDeleteForEveryone, MaterialTheme.colorScheme.error)
        ActionItem(Icons.Default.Delete, "Delete for me", onDeleteForMe, MaterialTheme.colorScheme.error)
    }
}
