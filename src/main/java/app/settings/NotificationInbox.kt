package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.load.state.LoadState
import app.solronix.core.model.AppNotification
import app.solronix.core.model.NotificationType
import kotlin.enums.EnumEntries
import model.NotificationFilter

// The inbox route's body and the pieces NotificationsScreenContent calls, written from its calls.

/** The notification inbox: NotificationsScreenContent over the view model's state; the gear opens the notification settings. */
@Composable
fun NotificationInbox(viewModel: NotificationsViewModel, onBack: () -> Unit, onOpen: (AppNotification) -> Unit, onOpenSettings: () -> Unit = {}) {
    val query = remember { mutableStateOf("") }
    val selected = remember { mutableStateOf(emptySet<String>()) }
    val confirm = remember { mutableStateOf(false) }
    val filter = remember { mutableStateOf(NotificationFilter.ALL.key) }
    val busy = viewModel.isLoading.collectAsState()
    val unread = viewModel.unreadCount.collectAsState()
    val state = viewModel.uiState.collectAsState()
    // A change the server refused (MutateNotificationsCoroutine's errorMessage) shows once in the snackbar.
    val snackbar = remember { SnackbarHostState() }
    val error = viewModel.errorMessage.collectAsState()
    LaunchedEffect(error.value) { NotificationInboxSubmitCoroutine(error, snackbar, viewModel).run() }
    // Each new list drops the selected ids it no longer holds.
    LaunchedEffect(state.value) { NotificationSelectionPruner(state, selected).prune() }
    // The top bar's Retry and Clear (SettingsScaffoldContent), off while a change is saving.
    Scaffold(snackbarHost = { SnackbarHost(snackbar) }, topBar = { Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        SettingsScaffoldContent(viewModel, busy, unread)(this)
        SettingsAction(onOpenSettings, currentComposer, 0)
    } }) { padding ->
        NotificationsScreenContent(padding, query, viewModel, busy, onBack, unread, selected, confirm,
            NotificationFilter.entries, filter, state, onOpen, viewModel.hasUnread.collectAsState())
    }
    // Dismissing removes the selected notifications from the inbox (ContactListContent: ContactListFlow, DismissInboxCoroutine).
    if (confirm.value) AlertDialog(
        onDismissRequest = { confirm.value = false },
        text = NotificationDialogButtons.removeNotificationsText,
        confirmButton = ContactListContent(viewModel, selected, confirm) as @Composable () -> Unit,
        dismissButton = { TextButton(onClick = { confirm.value = false }, content = NotificationDialogButtons.keepButton) },
    )
}

@Composable
internal fun NotificationsHeader(onBack: () -> Unit, summary: State<*>, onOpen: () -> Unit) {
    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
        Column {
            Text("Notifications", style = MaterialTheme.typography.titleMedium)
            // The unread count's card (UnreadCardContent): its Open shows the Unread filter.
            @Suppress("UNCHECKED_CAST") UnreadCardContent(onOpen, summary as State<Int>)
        }
    }
}

@Composable
internal fun NotificationFilterLabel(filter: NotificationFilter, summary: State<*>) =
    UnreadCountLabel(filter, summary as MutableState<*>).invoke(androidx.compose.runtime.currentComposer, 0)

/** The filtered, searched list (NotificationListContent2); expandedNotification holds whether older pages remain. */
@Composable
internal fun NotificationsList(
    data: Any?,
    selectedFilter: MutableState<String>,
    viewModel: NotificationsViewModel,
    onOpenNotification: (AppNotification) -> Unit,
    expandedNotification: State<*>,
    isBusy: State<Boolean>,
    filters: EnumEntries<NotificationFilter>,
    searchQuery: MutableState<String>,
    selectedIds: MutableState<Set<String>>,
) = NotificationListContent2(selectedFilter, viewModel, onOpenNotification, expandedNotification, isBusy, filters, searchQuery, selectedIds)
    .invoke((data as List<*>).filterIsInstance<AppNotification>())

/** A notification's title when it has none: its type's name, as the row shows it (FriendRequestRenderer). */
internal fun defaultNotificationTitle(type: NotificationType) = type.name

/** The list's rows as NotificationListContent2 calls them, drawn by the first-commit NotificationListContent: newest first under day headers, the empty row, Load older while older pages remain (off while busy). */
internal fun LazyListScope.NotificationListContent(
    notifications: List<AppNotification>,
    selectedCategory: MutableState<String>,
    viewModel: NotificationsViewModel,
    onOpen: (AppNotification) -> Unit,
    selectedIds: MutableState<Set<String>>,
    selectedSource: State<*>,
    selectedSort: State<Boolean>,
) {
    @Suppress("UNCHECKED_CAST")
    NotificationListContent(notifications, showEmpty = selectedCategory, viewModel = viewModel, onOpen = onOpen, onClick = selectedIds,
        hasMore = derivedStateOf { selectedSource.value == true }, olderState = selectedSort as MutableState<Boolean>).invoke(this)
}

/** The view model's calls from the inbox screen. */
fun NotificationsViewModel.markRead(ids: Set<String>) = runExclusive { markSelectedRead(ids) }

fun NotificationsViewModel.markAsRead(id: String) = runExclusive { MarkReadContinuation(this, id).invoke() }

typealias NotificationDismissAction = NotificationClickAction

/** A row's text: title (or the type's name), body and the unread dot (NotificationItem). */
internal object FriendRequestRenderer {
    @Composable
    fun NotificationContent(notification: AppNotification) = NotificationItem(notification, androidx.compose.runtime.currentComposer, 0)
}

/** A row's checkbox: adds (at most 100 ids) or removes its notification from the selection. */
internal class NotificationSelectToggle(
    private val kind: Int,
    private val notification: AppNotification,
    private val selectedIds: MutableState<Set<String>>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        selectedIds.value = if (checked) (selectedIds.value + notification.id).take(100).toSet() else selectedIds.value - notification.id
    }
}
