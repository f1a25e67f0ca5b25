package app.chat.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Conversation
import app.solronix.navigation.ChatRouteHandler
import app.solronix.ui.IconTitleCard
import app.solronix.ui.LoadingPanel
import app.solronix.ui.SearchBar
import app.ui.window.Dimens
import kotlinx.coroutines.CoroutineScope

// HomeContent's two missing pieces, in the layout of the out-of-build ConversationListScreen* and ChatScaffoldContent classes.

/** Search field, filter chips, divider, then the pull-to-refresh list: pinned chats first, then the rest. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScaffoldContent(
    viewModel: HomeViewModel,
    uiState: HomeUiState,
    selectedFilter: String,
    onFilterSelected: (String) -> Unit,
    visibleConversations: List<Conversation>,
    filteredConversations: List<Conversation>,
    showGlobalDirectory: Boolean,
    totalConversationCount: Int,
    onSearch: () -> Unit,
    onMenu: () -> Unit,
    onSettings: () -> Unit,
    chatRouteHandler: ChatRouteHandler,
    scope: CoroutineScope,
    stage: () -> Unit,
    snackbarHostState: SnackbarHostState,
    onClearRequest: (Conversation) -> Unit,
    padding: PaddingValues,
) {
    Column(Modifier.fillMaxSize().padding(padding)) {
        SearchBar(uiState.query, viewModel::onSearchQueryChange, placeholder = "Search chats and recent previews")
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(Dimens.horizontalPadding, Dimens.verticalPadding),
            Arrangement.spacedBy(8.dp), Alignment.CenterVertically,
        ) {
            for (filter in ChatFilter.entries) {
                val count = if (filter == ChatFilter.UNREAD && uiState.unreadConversationCount > 0) " ${uiState.unreadConversationCount}" else ""
                FilterChip(selectedFilter == filter.name, { onFilterSelected(filter.name) },
                    { Text(filter.name.lowercase().replaceFirstChar { it.uppercase() } + count) })
            }
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
        // "Show hidden chats" (restores them) and "Refresh chats", under the list or above its empty state.
        val hiddenChats: @Composable () -> Unit = {
            HomeContentBlock(rememberUpdatedState(uiState), viewModel, viewModel::restoreHiddenChats, remember(selectedFilter) { mutableStateOf(selectedFilter) })
        }
        PullToRefreshBox(uiState.isRefreshing, viewModel::refresh, Modifier.fillMaxSize()) {
            if (uiState.isLoading && uiState.conversations.isEmpty()) {
                LoadingPanel()
            } else if (filteredConversations.isEmpty()) {
                val searching = uiState.query.isNotBlank()
                val (title, message) = when {
                    searching -> "No matching conversations" to "Try another name or message preview."
                    selectedFilter == "UNREAD" -> "You're all caught up" to "Unread conversations will appear here."
                    selectedFilter == "GROUPS" -> "No group conversations" to "Your group chats will appear here."
                    selectedFilter == "ARCHIVED" -> "No archived conversations" to "Swipe a chat left or long-press to archive it."
                    else -> "No conversations yet" to "Start a new chat to see it here."
                }
                Column {
                    hiddenChats()
                    IconTitleCard(Icons.Outlined.ChatBubbleOutline, title, subtitle = message,
                        action = if (showGlobalDirectory) { { TextButton(stage, content = ChatScreenComposables.StartNewChatButtonTitle) } } else null)
                }
            } else {
                val (pinned, recent) = filteredConversations.partition { it.isPinned }
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = Dimens.listBottomPadding)) {
                    if (pinned.isNotEmpty()) item(key = "section-Pinned", content = ChatScreenComposables.PinnedSectionTitle)
                    items(pinned + recent, key = { it.id }) { conversation ->
                        conversationItem(
                            conversation, uiState.currentUserId,
                            onClick = { chatRouteHandler(conversation.id) },
                            onTogglePin = { viewModel.togglePin(conversation) },
                            onToggleMute = { viewModel.toggleMute(conversation) },
                            onMarkRead = { viewModel.markRead(conversation) },
                            onToggleArchive = { viewModel.toggleArchive(conversation, ArchiveCallback(scope, snackbarHostState, conversation)) },
                            onRequestDelete = { onClearRequest(conversation) },
                        )
                    }
                    item(key = "hidden-chats") { hiddenChats() }
                }
            }
        }
    }
}

/** The top bar's actions: the chat menu, scan a QR code, and notifications with their pending count. */
@Composable
fun HomeTopBar(
    deferredScanInitializer: () -> Unit,
    onNewChat: () -> Unit,
    clearPending: Boolean,
    onClearPendingChange: (Boolean) -> Unit,
    stage: () -> Unit,
    navigateActions: () -> Unit,
    multiActionRunnable: () -> Unit,
    viewModel: HomeViewModel,
    selectedFilter: String,
    uiState: HomeUiState,
    unreadConversationCount: Int,
) {
    Box {
        IconButton({ onClearPendingChange(true) }, content = ChatScreenComposables.ChatActionsTitledAccessibility)
        DropdownMenu(clearPending, { onClearPendingChange(false) }) {
            // Each item closes the menu before it acts.
            val item: @Composable (@Composable () -> Unit, @Composable () -> Unit, () -> Unit) -> Unit = { text, icon, onClick ->
                DropdownMenuItem(text, { onClearPendingChange(false); onClick() }, leadingIcon = icon)
            }
            item(ChatScreenComposables.NewChatPrimaryTitle, ChatScreenComposables.NewChatPrimaryIcon, stage)
            item(ChatScreenComposables.NewGroupTitle, ChatScreenComposables.NewGroupIcon, navigateActions)
            item(ChatScreenComposables.MyQRTitle, ChatScreenComposables.MyQRIcon, multiActionRunnable)
            if (uiState.unreadConversationCount > 0) item(ChatScreenComposables.MarkAllReadTitle, ChatScreenComposables.MarkAllReadIcon, viewModel::markAllRead)
            item(ChatScreenComposables.RefreshListTitle, ChatScreenComposables.RefreshListIcon, viewModel::refresh)
        }
    }
    IconButton(deferredScanInitializer, content = ChatScreenComposables.ScanQRCodeAccessibility)
    IconButton(onNewChat) {
        BadgedBox({ if (unreadConversationCount > 0) Badge { Text("$unreadConversationCount") } }, content = ChatScreenComposables.NotificationsAccessibility)
    }
}
