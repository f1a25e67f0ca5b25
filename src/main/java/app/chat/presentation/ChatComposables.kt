package app.chat.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.preferences.ChatBackground
import app.solronix.core.model.Message

// The chat screen's shared pieces: the map link of a location message, its state setters and small composables.

/** Read by the calls' state actions (FlagResetAction) only to load this class. */
@JvmField
val CONFIG = config.SharedConfig()

/** A map link in a message's text (Google Maps, its short links, OpenStreetMap or a geo: URI). */
@JvmField
val MAP_LINK_PATTERN = Regex("""(?:https?://(?:www\.)?(?:maps\.google\.[a-z.]+|google\.[a-z.]+/maps|maps\.app\.goo\.gl|goo\.gl/maps|openstreetmap\.org)|geo:)\S*""", RegexOption.IGNORE_CASE)

/** The maps URL of a location message: its coordinates, else a map link in its text, else null. */
fun buildMapsUrl(message: Message): String? {
    val lat = message.latitude
    val lng = message.longitude
    if (lat != null && lng != null) return "https://maps.google.com/?q=$lat,$lng"
    return message.text?.let { MAP_LINK_PATTERN.find(it)?.value }
}

fun setShowEmojiPicker(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

fun setVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

@JvmName("setVisibleOf")
fun MutableState<Boolean>.setVisible(visible: Boolean) = setVisible(this, visible)

/** Picks a day, starting at [current] (an ISO instant); [onPicked] gets the day's start as an ISO instant. */
fun showDatePicker(context: android.content.Context, current: String, onPicked: (String) -> Unit) {
    val zone = java.time.ZoneId.systemDefault()
    val day = runCatching { java.time.Instant.parse(current).atZone(zone).toLocalDate() }.getOrElse { java.time.LocalDate.now() }
    android.app.DatePickerDialog(context, { _, y, m, d -> onPicked(java.time.LocalDate.of(y, m + 1, d).atStartOfDay(zone).toInstant().toString()) },
        day.year, day.monthValue - 1, day.dayOfMonth).show()
}

/** Stores the picked value in [state] (ChatEffectLambda2's date picker). */
class ChatInfoStateSetter(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}

fun setDialogVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

fun setMenuVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

fun writeShowContactPicker(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

fun isTrueValue(state: State<Boolean>): Boolean = state.value

/** A text that runs [onClick] when tapped. */
@Composable
fun ClickableTextLabel(text: String, onClick: () -> Unit) {
    Text(text, Modifier.clickable(onClick = onClick).padding(4.dp), color = MaterialTheme.colorScheme.primary)
}

/** A label and its value on one line. */
@Composable
fun InfoRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value)
    }
}

/** An attach-menu tile: a round [color] badge with [icon] above its [label]; a tap runs [onClick]. */
@Composable
@JvmName("PhotoTile")
fun PhotoTile(icon: ImageVector, label: String, onClick: () -> Unit, color: Color = MaterialTheme.colorScheme.primary) {
    Column(Modifier.clickable(onClick = onClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Surface(Modifier.size(52.dp), shape = CircleShape, color = color) {
            Icon(icon, label, Modifier.padding(14.dp), tint = Color.White)
        }
        Text(label, style = MaterialTheme.typography.labelMedium)
    }
}

/** The chat's wallpaper: pick one, dim it, or reset to the app-wide one. */
@Composable
fun ChatWallpaperSheet(
    current: ChatBackground,
    dimmed: Boolean,
    onSelect: (ChatBackground) -> Unit,
    onReset: () -> Unit,
    onDimmedChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
) = ChatWallpaperSheet(current, dimmed, onSelect, onReset, onDimmedChange, onDismiss, null)

/** The sheet with a "Choose a photo" row, whose pick goes to [onPhoto]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatWallpaperSheet(
    current: ChatBackground,
    dimmed: Boolean,
    onSelect: (ChatBackground) -> Unit,
    onReset: () -> Unit,
    onDimmedChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    onPhoto: ((android.net.Uri) -> Unit)?,
) {
    val photo = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) {
        it?.let { uri -> onPhoto?.invoke(uri) }
    }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text("Chat wallpaper", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        if (onPhoto != null) TextButton({ photo.launch("image/*") }, Modifier.padding(horizontal = 8.dp)) { Text("Choose a photo") }
        ChatBackground.entries.forEach { wallpaper ->
            // A pick hands the wallpaper on (ChatActionRunnable kind 0).
            val pick = ChatActionRunnable(0, onSelect, wallpaper)
            Row(Modifier.fillMaxWidth().selectable(wallpaper == current, onClick = pick).padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                RadioButton(wallpaper == current, pick)
                Text(wallpaper.label)
            }
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Dim wallpaper", Modifier.weight(1f))
            Switch(dimmed, onDimmedChange)
        }
        TextButton(onReset, Modifier.padding(horizontal = 8.dp)) { Text("Use the default wallpaper") }
    }
}

/**
 * The select-several mode's row: the selected messages' menu (Copy text, Forward, Delete for me) behind its button,
 * open while [menuExpanded] ([onMenuOpen], [onMenuDismiss]; an item closes it, then runs), and Cancel selection, which
 * the system back ([onBack]) also does.
 */
@Composable
fun SelectionActionRow(
    onCopy: () -> Unit, onForward: () -> Unit, onDelete: () -> Unit, onCancel: () -> Unit, onMenuOpen: () -> Unit,
    menuExpanded: Boolean, onMenuDismiss: () -> Unit, onBack: () -> Unit,
) {
    BackHandler(onBack = onBack)
    Surface(Modifier.fillMaxWidth(), tonalElevation = 3.dp) {
        Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onCancel, content = ChatComposableSingletons.`lambda-8`)
            Spacer(Modifier.weight(1f))
            IconButton(onMenuOpen, content = ChatComposableSingletons.`lambda-4`)
            DropdownMenu(menuExpanded, onMenuDismiss) {
                DropdownMenuItem(ChatComposableSingletons.`lambda-5`, { onMenuDismiss(); onCopy() })
                DropdownMenuItem(ChatComposableSingletons.`lambda-6`, { onMenuDismiss(); onForward() })
                DropdownMenuItem(ChatComposableSingletons.`lambda-7`, { onMenuDismiss(); onDelete() })
            }
        }
    }
}

/** What a chat with no messages yet shows in its list (ChatSocketBuilder kind 0). */
@Composable
fun ChatPlaceholder() {
    Text("No messages yet. Say hello!", Modifier.fillMaxWidth().padding(24.dp), color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = androidx.compose.ui.text.style.TextAlign.Center)
}

/**
 * The jump to the newest message, shown (animated) while [visible]: its arrow and the [count] of new messages (CountText, on
 * the primary colour that its text is drawn for); a tap runs [onClick].
 */
@Composable
fun AnimatedSection(visible: Boolean, count: Int, onClick: () -> Unit, modifier: Modifier) {
    AnimatedVisibility(visible, modifier) {
        TextButton(onClick, Modifier.fillMaxWidth()) {
            ChatComposableSingletons.`lambda-13`()
            androidx.compose.foundation.layout.Box(Modifier.background(MaterialTheme.colorScheme.primary, CircleShape).padding(horizontal = 6.dp, vertical = 2.dp)) {
                app.chat.ui.CountText(count)
            }
        }
    }
}

/**
 * The long-pressed message's action sheet ([MessageActionSheet], which the chat screen calls) under the name its
 * restart lambda (ChatScreenContent.java) calls: the message, its chat, group or not, the sheet's 24 actions, then
 * the Composer and one changed int; it takes them in that form, so it is a plain function that runs the sheet in [composer].
 */
fun MessageBubble(
    message: Message, conversationId: String, isGroup: Boolean, onDismiss: () -> Unit, onReply: () -> Unit, onReact: (String) -> Unit,
    onEdit: () -> Unit, onForward: () -> Unit, onCopy: () -> Unit, onPin: () -> Unit, onStar: () -> Unit, onDeleteForMe: () -> Unit,
    onSaveToDevice: () -> Unit, onReport: () -> Unit, onBlock: () -> Unit, onDeleteForEveryone: () -> Unit, onOpenSender: () -> Unit,
    onMention: () -> Unit, onShowBanner: () -> Unit, onShare: () -> Unit, onOpenExternally: () -> Unit, onRequestPermission: () -> Unit,
    onTranslate: () -> Unit, onRecord: () -> Unit, onEditText: () -> Unit, onInfo: () -> Unit, onSelect: () -> Unit,
    composer: Composer, changed: Int,
) {
    val sheet: @Composable () -> Unit = {
        MessageActionSheet(message, conversationId, isGroup, onDismiss, onReply, onReact, onEdit, onForward, onCopy, onPin, onStar,
            onDeleteForMe, onSaveToDevice, onReport, onBlock, onDeleteForEveryone, onOpenSender, onMention, onShowBanner, onShare,
            onOpenExternally, onRequestPermission, onTranslate, onRecord, onEditText, onInfo, onSelect)
    }
    @Suppress("UNCHECKED_CAST")
    (sheet as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * The plan suggestion at the head of a message's action sheet: Create event, Set reminder (each hands the message on as a
 * plan of that kind: AudioPermissionAction and ChatDispatchAction kind 0) and its dismiss icon.
 */
@Composable
fun PlanConversionPrompt(onEvent: () -> Unit, onReminder: () -> Unit, onDismiss: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        TextButton(onEvent, content = ChatComposableSingletons.`lambda-2`)
        TextButton(onReminder, content = ChatComposableSingletons.`lambda-3`)
        Spacer(Modifier.weight(1f))
        IconButton(onDismiss, content = ChatComposableSingletons.`lambda-1`)
    }
}
