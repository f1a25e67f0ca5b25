/*
 * Builds the home conversation list screen from the view model's state and unread-count flows.
 * Local Compose state holds the chosen filter name, the conversation awaiting a clear confirmation
 * and a clearPending flag. Callbacks handed to HomeTopBar and ChatScaffoldContent change that
 * state. The derived lists are recomputed only when the conversation list or the filter changes,
 * and error messages from the state are shown as snackbars, then handed back to the view model to
 * clear.
 */
package app.chat.ui2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.solronix.core.model.Conversation
import app.solronix.core.model.ConversationType
import kotlinx.coroutines.launch
import app.solronix.navigation.ChatRouteHandler
import app.solronix.ui.ProfileHeader

/**
 * Home screen: the conversation list with its filters and a confirmation
 * dialog for the conversation picked to be cleared.
 */
@Composable
fun HomeContent(
    chatRouteHandler: ChatRouteHandler,
    stage: () -> Unit,
    navigateActions: () -> Unit,
    deferredScanInitializer: () -> Unit,
    multiActionRunnable: () -> Unit,
    onNewChat: () -> Unit,
    onSearch: () -> Unit,
    onMenu: () -> Unit,
    onSettings: () -> Unit,
    viewModel: HomeViewModel = viewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val unreadConversationCount by viewModel.unreadCount.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    val scope = rememberCoroutineScope()

    var clearTarget by remember { mutableStateOf<Conversation?>(null) }

    // Only this state uses rememberSaveable, so the chosen filter survives configuration changes
    // and process recreation, while the clear target and clearPending reset to their defaults.
    var selectedFilter by rememberSaveable { mutableStateOf("ALL") }

    var clearPending by remember { mutableStateOf(false) }

    val conversations = uiState.conversations
    // This is keyed on the list instance, so a new list emitted by the view model recomputes it,
    // and recompositions that do not change the list reuse it.
    val visibleConversations = remember(conversations) { uiState.conversations.filterNot { it.isArchived } }
    // The directory is shown only while the query is blank and the ALL filter is chosen. Typing a
    // query or picking any other filter hides it.
    val showGlobalDirectory = uiState.query.isBlank() && selectedFilter == "ALL"
    // Only non-direct conversations among the unarchived ones are counted. For example, 3 direct
    // chats and 2 groups give 2.
    val totalConversationCount = visibleConversations.count { it.type != ConversationType.DIRECT }
    val filteredConversations = remember(conversations, selectedFilter) {
        // A saved name that matches no ChatFilter entry falls back to ALL instead of failing.
        val filter = ChatFilter.entries.find { it.name == selectedFilter } ?: ChatFilter.ALL
        val all = uiState.conversations
        when (filter) {
            ChatFilter.ALL -> all.filterNot { it.isArchived }
            ChatFilter.UNREAD -> all.filterNot { it.isArchived }.filter { it.unreadCount > 0 }
            ChatFilter.FAVORITES -> all.filterNot { it.isArchived }.filter { it.isFavorite }
            ChatFilter.GROUPS -> all.filterNot { it.isArchived }.filter { it.type != ConversationType.DIRECT }
            // ARCHIVED is the only branch that keeps archived conversations. Every other branch
            // drops them first.
            ChatFilter.ARCHIVED -> all.filter { it.isArchived }
        }
    }

    // The effect restarts whenever the message changes, which cancels a snackbar still on screen.
    // showSnackbar suspends until the snackbar is dismissed, so clearError runs only after the
    // user has seen the message.
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let { message ->
            snackbarHostState.showSnackbar(message)
            viewModel.clearError()
        }
    }

    // The dialog is composed only while a target is set. The target comes from ChatScaffoldContent
    // through onClearRequest.
    clearTarget?.let { conversation ->
        AlertDialog(
            onDismissRequest = { clearTarget = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        clearTarget = null
                        scope.launch {
                            // clearTarget is reset before the launch so the dialog closes at once.
                            // The lambda still holds the conversation captured from the let.
                            viewModel.clearConversation(conversation)
                            // The confirmation appears only after clearConversation returns.
                            snackbarHostState.showSnackbar("Chat cleared")
                        }
                    }
                ) { Text("Clear") }
            },
            dismissButton = {
                TextButton(onClick = { clearTarget = null }) { Text("Cancel") }
            },
            title = { Text("Clear chat?") },
            text = { Text("All messages in this chat will be cleared.") }
        )
    }

    // The same snackbarHostState goes to the header and to the content, so both share one snackbar
    // host.
    ProfileHeader(
        title = "GaGa",
        showAvatar = true,
        showActions = true,
        snackbarHostState = snackbarHostState,
        actions = {
            HomeTopBar(
                deferredScanInitializer = deferredScanInitializer,
                onNewChat = onNewChat,
                clearPending = clearPending,
                onClearPendingChange = { clearPending = it },
                stage = stage,
                navigateActions = navigateActions,
                multiActionRunnable = multiActionRunnable,
                viewModel = viewModel,
                selectedFilter = selectedFilter,
                uiState = uiState,
                unreadConversationCount = unreadConversationCount,
            )
        },
    ) {
        // padding receives the value that ProfileHeader passes to its content lambda.
        ChatScaffoldContent(
            viewModel = viewModel,
            uiState = uiState,
            selectedFilter = selectedFilter,
            onFilterSelected = { selectedFilter = it },
            visibleConversations = visibleConversations,
            filteredConversations = filteredConversations,
            showGlobalDirectory = showGlobalDirectory,
            totalConversationCount = totalConversationCount,
            onSearch = onSearch,
            onMenu = onMenu,
            onSettings = onSettings,
            chatRouteHandler = chatRouteHandler,
            scope = scope,
            stage = stage,
            snackbarHostState = snackbarHostState,
            onClearRequest = { clearTarget = it },
            padding = it,
        )
    }
}
