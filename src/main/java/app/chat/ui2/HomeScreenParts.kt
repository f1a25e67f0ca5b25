package app.chat.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import app.data.ChatRepository
import app.media.loader.DeferredScanInitializer
import app.routing.ScreenNavigator
import app.solronix.core.model.Conversation
import app.solronix.navigation.NavigateActions
import app.solronix.navigation.ChatRouteHandler
import app.ui.window.Dimens
import kotlinx.coroutines.CoroutineScope
import launcher.ConversationLauncher

// HomeContent's named calls and the pieces the first-commit ConversationListScreen, ConversationListContent*
// and HomeConversationItem name that no first-commit file holds.

/** HomeContent's list body: the first-commit ConversationListScreen, its states handed on to HomeContent's own. */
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
    val filter = HandedState({ selectedFilter }, onFilterSelected)
    val clearTarget = HandedState<Conversation?>({ null }, { it?.let(onClearRequest) })
    CompositionLocalProvider(LocalHomeViewModel provides viewModel) {
        ConversationListScreen(
            viewModel, rememberUpdatedState(uiState), filter, visibleConversations, filteredConversations, showGlobalDirectory,
            totalConversationCount, onSearch, onMenu, onSettings, chatRouteHandler, scope, stage, snackbarHostState, clearTarget,
        ).invoke(padding, currentComposer, 0)
    }
}

/** A MutableState read and written through HomeContent's own state. */
private class HandedState<T>(private val read: () -> T, private val write: (T) -> Unit) : MutableState<T> {
    override var value: T
        get() = read()
        set(value) = write(value)
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = write
}

/** The view model of the home list on screen, for the rows' menu actions and the viewer's id. */
internal val LocalHomeViewModel = staticCompositionLocalOf<HomeViewModel> { error("no home list") }

/** The home list's header: unread and group counts (a tap shows all chats), then search, a new task and settings. */
@Composable
fun HomeListHeader(unreadCount: Int, groupCount: Int, onShowAll: () -> Unit, onSearch: () -> Unit, onTasks: () -> Unit, onSettings: () -> Unit, modifier: Modifier?) {
    Column((modifier ?: Modifier).fillMaxWidth().padding(Dimens.horizontalPadding, Dimens.verticalPadding)) {
        TextButton(onShowAll) { Text("$unreadCount unread · $groupCount groups") }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onSearch) { Text("Search") }
            TextButton(onTasks) { Text("New task") }
            TextButton(onSettings) { Text("Settings") }
        }
    }
}

/** A filter chip's label: the filter's name, with the unread count on UNREAD. */
fun FilterChipLabel(filter: ChatFilter, conversations: List<Conversation>, uiState: State<HomeUiState>): @Composable () -> Unit = {
    val count = if (filter == ChatFilter.UNREAD) conversations.count { it.unreadCount > 0 } else 0
    Text(filter.name.lowercase().replaceFirstChar { it.uppercase() } + if (count > 0) " $count" else "")
}

/** The empty state's action: "Show hidden chats" and "Refresh chats", then "Start a new chat" ([launcher]). */
fun EmptyStateAction(launcher: ConversationLauncher, viewModel: HomeViewModel, uiState: State<HomeUiState>, selectedFilter: MutableState<String>): @Composable () -> Unit = {
    Column {
        HomeContentBlock(uiState, viewModel, viewModel::restoreHiddenChats, selectedFilter)
        TextButton(launcher, content = ChatScreenComposables.StartNewChatButtonTitle)
    }
}

/** The list's empty state (ConversationListContent2's EmptyState): the icon card, then its action below it, whose buttons fill the width. */
@Composable
fun HomeEmptyState(icon: ImageVector, title: String, modifier: Modifier, message: String, action: (@Composable () -> Unit)?) =
    app.solronix.ui.ContentSurface(modifier) {
        app.solronix.ui.IconTitleCard(icon, title, subtitle = message)
        action?.let { androidx.compose.foundation.layout.Spacer(Modifier.padding(top = 12.dp)); it() }
    }

/** A home list row (ConversationListContent): the first-commit conversationItem, its menu acting through the list's view model. */
@Composable
fun conversationRow(
    conversation: Conversation,
    highlightQuery: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onSwipeArchive: () -> Unit,
    onPin: () -> Unit,
    onArchive: () -> Unit,
    onHide: () -> Unit,
    modifier: Modifier?,
) {
    val viewModel = LocalHomeViewModel.current
    conversationItem(
        conversation, viewModel.uiState.value.currentUserId, onClick, onPin, { viewModel.toggleMute(conversation) },
        { viewModel.markRead(conversation) }, onArchive, onHide, modifier ?: Modifier, onLongClick,
    )
}

/** The list's header item and rows as ConversationListContent3 hands them to the lazy list. */
fun homeListHeaderItem(index: Int, filterState: MutableState<String>, onClick: () -> Unit, onLongClick: () -> Unit, onPin: () -> Unit,
    unreadState: State<HomeUiState>): @Composable LazyItemScope.() -> Unit = { HomeConversationItem(index, filterState, onClick, onLongClick, onPin, unreadState) }

fun conversationListRow(conversations: List<Conversation>, navigator: ChatRouteHandler, viewModel: HomeViewModel, scope: CoroutineScope,
    state: State<HomeUiState>, snackbarHost: SnackbarHostState, selectedConversation: MutableState<Conversation?>): @Composable LazyItemScope.(Int) -> Unit =
    { index -> ConversationListContent(conversations, index, navigator, viewModel, scope, state, snackbarHost, selectedConversation) }

internal val Conversation.pinned get() = isPinned

/** materialPath's addPath(nodes, fillType, fill) as the empty state's icon builds it. */
internal fun ImageVector.Builder.addPath(nodes: List<PathNode>, fillType: Int, fill: Brush?): ImageVector.Builder =
    composeui.addPath(this, nodes, fillType, fill)

/** The top bar's actions: the first-commit [ChatScaffoldContent] (the chat menu, scan a QR code, notifications with their pending count) over HomeContent's states. */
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
    val pending = rememberUpdatedState(clearPending)
    val onPendingChange = rememberUpdatedState(onClearPendingChange)
    val menuOpen = remember { HandedState({ pending.value }, { onPendingChange.value(it) }) }
    val filter = remember { mutableStateOf("") }.apply { value = selectedFilter }
    val state = remember { mutableStateOf<Any?>(null) }.apply { value = uiState }
    val unread = remember { mutableStateOf<Any?>(null) }.apply { value = unreadConversationCount }
    Row {
        ChatScaffoldContent(deferredScanInitializer as DeferredScanInitializer, onNewChat, menuOpen, viewModel.conversationRepository,
            navigateActions as NavigateActions, ScreenNavigator(stage, multiActionRunnable), viewModel, filter, state, unread)
            .invoke(this, currentComposer, 0)
    }
}

/**
 * The home top bar's menu (ChatScaffoldContent): new chat, new group ([newGroup]), my QR code, mark all read (while a chat is
 * unread in [uiState]) and refresh; each item closes the menu ([expanded]) before it acts.
 */
@Suppress("UNUSED_PARAMETER")
class ChatMenuItems(repository: ChatRepository, newGroup: NavigateActions, navigator: ScreenNavigator, viewModel: HomeViewModel,
    filter: MutableState<String>, expanded: MutableState<Boolean>, uiState: MutableState<Any?>) : (ColumnScope, Composer, Int) -> Unit {
    private val items: @Composable ColumnScope.() -> Unit = {
        val item: @Composable (@Composable () -> Unit, @Composable () -> Unit, () -> Unit) -> Unit = { text, icon, onClick ->
            DropdownMenuItem(text, { expanded.value = false; onClick() }, leadingIcon = icon)
        }
        item(ChatScreenComposables.NewChatPrimaryTitle, ChatScreenComposables.NewChatPrimaryIcon, navigator.openNewChat)
        item(ChatScreenComposables.NewGroupTitle, ChatScreenComposables.NewGroupIcon, newGroup as () -> Unit)
        item(ChatScreenComposables.MyQRTitle, ChatScreenComposables.MyQRIcon, navigator.openMyQr)
        if ((uiState.value as HomeUiState).unreadConversationCount > 0) item(ChatScreenComposables.MarkAllReadTitle, ChatScreenComposables.MarkAllReadIcon, viewModel::markAllRead)
        item(ChatScreenComposables.RefreshListTitle, ChatScreenComposables.RefreshListIcon, viewModel::refresh)
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (items as ComposableLambda).invoke(scope, composer, changed)
    }
}
