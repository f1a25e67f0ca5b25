package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.runtime.currentComposer
import app.chat.presentation.ChatMessageHandler
import app.solronix.ui.drawAvatar
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.presentation.ForwardDestination
import app.ui.route.ScreenAction
import app.chat.presentation.ForwardViewModel
import app.solronix.core.model.Message

/**
 * Picks chats and contacts to forward [message] to; [onForwarded] gets the number of chats it reached. The body is the
 * first-commit AttachmentBrowserSheetContent: the destination picker, then the forward step whose Forward is
 * ChatEffectLambda kind 1.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForwardSheet(message: Message, onDismiss: () -> Unit, onForwarded: (Int) -> Unit, viewModel: ForwardViewModel = hiltViewModel()) {
    val destinations by viewModel.destinations.collectAsState()
    val selected by viewModel.selectedDestinationsFlow.collectAsState()
    val sending by viewModel.isSendingFlow.collectAsState()
    val query = remember { mutableStateOf("") }
    val isExpanded = remember { mutableStateOf(false) }
    val sendingState = remember { mutableStateOf(false) }.apply { value = sending }
    val selectedIds = remember { mutableStateOf(emptySet<String>()) }.apply { value = selected.mapTo(HashSet()) { it.key } }
    val matches = query.value.trim().let { q -> destinations.filter { q.isEmpty() || it.title.contains(q, ignoreCase = true) } }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        AttachmentBrowserSheetContent(message, destinations.filter { it in selected }, sendingState, viewModel, onForwarded, matches, "Forward to",
            selectedIds, isExpanded, query)
    }
}

/** The destination picker: a search field, the ticked [chosen] count and the [destinations] that match; Next ([onDone]) goes on. */
@Composable
fun DestinationPicker(
    query: String,
    onQueryChange: (String) -> Unit,
    destinations: List<ForwardDestination>,
    chosen: List<ForwardDestination>,
    selectedIds: Set<String>,
    title: String,
    onToggle: (String) -> Unit,
    onDone: () -> Any?,
) {
    Text(title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
    OutlinedTextField(query, onQueryChange, Modifier.fillMaxWidth().padding(horizontal = 16.dp), placeholder = { Text("Search") }, singleLine = true)
    // ShortcutListContent: the recent chats while no search runs, then each destination; a tap is ScreenAction kind 2 (its id to onToggle).
    LazyColumn(Modifier.heightIn(max = 420.dp), content = ShortcutListContent(query, destinations, selectedIds) { ScreenAction(2, onToggle, it)() })
    Button({ onDone() }, Modifier.fillMaxWidth().padding(16.dp), enabled = chosen.isNotEmpty()) { Text("Next (${chosen.size})") }
}

/** The recent chats (at most six) as a row (ListContent draws RecentChatsSection). */
@Composable
fun RecentChatsContent(items: List<ForwardDestination>, pinnedIds: Set<String>, onShortcutClick: (ForwardDestination) -> Unit) =
    ListContent(items, pinnedIds, { it: Any? -> onShortcutClick(it as ForwardDestination) }, 0)(currentComposer, 0)

/** A destination's row: its title, subtitle and tick ([pinnedIds] are the ticked ones). */
@Composable
fun ContactRowContent(item: ForwardDestination, pinnedIds: Set<String>, onShortcutClick: (ForwardDestination) -> Unit) = ListItem(
    headlineContent = { Text(item.title) }, modifier = Modifier.clickable { onShortcutClick(item) },
    supportingContent = item.subtitle?.let { { Text(it) } }, leadingContent = { Checkbox(item.key in pinnedIds, { onShortcutClick(item) }) })

/** The forward step: [message]'s preview and the [destinations] it goes to; Back ([onBack]) returns to the picker. */
@Composable
fun ForwardSheetContent(message: Message, destinations: List<ForwardDestination>, sending: Boolean, onBack: () -> Unit, onSend: () -> Unit) {
    Text("Forward to ${destinations.size}", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
    Text(previewText(message), Modifier.padding(horizontal = 16.dp), maxLines = 3, style = MaterialTheme.typography.bodyMedium)
    destinations.forEach { RecipientItem(it, !sending, onBack, currentComposer, 0) }
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
        TextButton(onBack, enabled = !sending) { Text("Back") }
        Button(onSend, enabled = !sending && destinations.isNotEmpty()) { Text("Forward") }
    }
}

/** The picker's tick (AttachmentBrowserSheetContent's onSelectionChange): ticks or unticks a destination by key. */
class SelectionChangeHandler(private val viewModel: ForwardViewModel) : (String) -> Unit {
    override fun invoke(key: String) = viewModel.toggleSelection(key)
}

/** The forward step's Back (AttachmentBrowserSheetContent's onToggle): back to the picker, unless a send runs. */
class ForwardBackAction(private val sending: MutableState<Boolean>, private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        if (!sending.value) expanded.value = false
    }
}

/** The forward sheet's recent chats: a row of ChatRowContent (ChatMessageHandler kind 1 fills it). */
@Composable
fun RecentChatsSection(recentChats: List<ForwardDestination>, selectedIds: Set<String>, onSelect: (ForwardDestination) -> Unit) =
    LazyRow(Modifier.padding(horizontal = 8.dp)) { ChatMessageHandler(recentChats, selectedIds, onSelect, 1)(this) }

/** One recent chat: its avatar and name, ticked while [selectedIds] holds it; a tap hands it to [onSelect]. */
@Composable
fun ChatRowContent(destination: ForwardDestination, selectedIds: Set<String?>, onSelect: (ForwardDestination) -> Unit) =
    Column(Modifier.width(72.dp).clickable { onSelect(destination) }.padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        DestinationAvatar(destination, currentComposer, 0)
        Text((if (destination.key in selectedIds) "\u2713 " else "") + destination.title, maxLines = 1, style = MaterialTheme.typography.labelSmall)
    }

/** A recent chat's avatar: its user's, with the chat's initials. It restarts through ReportContent (its kind 0). */
@Suppress("UNCHECKED_CAST")
fun DestinationAvatar(destination: ForwardDestination, composer: androidx.compose.runtime.Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1518240117)
    (@Composable { drawAvatar(destination.userId, destination.title) } as (androidx.compose.runtime.Composer, Int) -> Unit)(restart, 0)
    restart.endRestartGroup()?.updateScope(ReportContent(changed, 0, destination) as (androidx.compose.runtime.Composer, Int) -> Unit)
}

/**
 * A chat the forward step goes to: its title and subtitle; a tap goes back to the picker ([onBack]) while no send runs
 * ([enabled]). It restarts through SafetyContactContent (its kind 0).
 */
@Suppress("UNCHECKED_CAST")
fun RecipientItem(destination: ForwardDestination, enabled: Boolean, onBack: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1123504914)
    (@Composable {
        ListItem(headlineContent = { Text(destination.title) }, modifier = Modifier.clickable(enabled, onClick = onBack),
            supportingContent = destination.subtitle?.let { s -> { Text(s) } })
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(restart, 0)
    restart.endRestartGroup()?.updateScope(SafetyContactContent(destination, enabled, onBack, changed, 0) as (androidx.compose.runtime.Composer, Int) -> Unit)
}
