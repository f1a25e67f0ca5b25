/*
 * Renders the saved-messages screen: each row, the list with its options state, and a removal
 * dialog. SavedMessagesScreen collects the view model's state, loading flag and query, reloads
 * messages whenever the query changes, and passes snackbar messages through
 * SavedMessagesSearchEffect. Picking a message sets selected, which opens the dialog, and the
 * dialog's confirm and dismiss content share selectedState and the removing flag.
 */
@file:JvmName("SavedMessagesKt")

package app.settings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.core.common.formatRelativeTime
import app.solronix.core.model.SavedMessage
import app.solronix.ui.ProfileHeader
import app.solronix.ui.SettingsListItem
import app.ui.compose.RouteDispatcher

/** Whether the removal the dialog started still runs (the confirm's label and the buttons' enabled state read it). */
@JvmName("SavedMessageRow\$lambdaonClick0")
public fun savedMessageRemoving(state: MutableState<*>): Boolean = GroupRepository2.isRemoving(state)

/**
 * Reading value inside a composition makes the caller recompose when the state changes.
 */
public fun readBoolean(state: State<Boolean>): Boolean {
    return state.value
}

@Composable
public fun SavedMessageRow(
    message: SavedMessage,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val text = message.text
    val saved = message.savedAt
    // A savedAt of 0 or less means there is no timestamp, so the subtitle is dropped, and any
    // positive value is shown as relative time. The trailing more-icon button calls onClick, while
    // tapping the row itself calls onLongClick.
    SettingsListItem(
        title = text,
        subtitle = if (saved > 0L) "Saved ${formatRelativeTime(saved)}" else null,
        leading = { SavedMessagesComposables.rowIcon() },
        trailing = {
            IconButton(onClick = onClick) {
                SavedMessagesComposables.moreIcon()
            }
        },
        onClick = onLongClick,
    )
}

@Composable
public fun SavedMessagesScreen(
    onBack: () -> Unit,
    router: RouteDispatcher,
    viewModel: SavedMessagesViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // selected and removing survive recomposition but not a configuration change, while
    // showOptions is saveable and does survive one.
    val selectedState = remember { mutableStateOf<SavedMessage?>(null) }
    var selected by selectedState
    val removing = remember { mutableStateOf(false) }
    var showOptions by rememberSaveable { mutableStateOf(false) }
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    // The query State is kept whole so that SavedMessagesSearchEffect receives the State itself,
    // not a snapshot of its value.
    val pending = viewModel.query.collectAsStateWithLifecycle()
    val query by pending
    val snackbarHostState = remember { SnackbarHostState() }

    // The effect is keyed on query, so each change cancels the running effect and starts a fresh
    // loadMessages.
    LaunchedEffect(query) {
        viewModel.loadMessages()
    }
    // A message the view model posts (a failed removal or reload) shows once in the snackbar.
    SavedMessagesSearchEffect(pending, snackbarHostState, viewModel)

    ProfileHeader(
        title = "Saved Messages",
        onBack = onBack,
        snackbarHostState = snackbarHostState,
        actions = { SavedMessagesActions(viewModel, loading) },
        content = {
            SavedMessagesList(
                padding = it,
                viewModel = viewModel,
                state = state,
                loading = loading,
                router = router,
                showOptions = showOptions,
                onShowOptionsChange = { showOptions = it },
                onSelect = { selected = it },
            )
        },
    )

    // Dismissing the dialog clears selected, which closes it. The confirm content is rebuilt only
    // when the view model or the message changes, and both buttons' content is invoked with the
    // current composer.
    selected?.let { message ->
        AlertDialog(
            onDismissRequest = { selected = null },
            confirmButton = {
                val confirm = remember(viewModel, message) { SavedMessageContent(viewModel, message, selectedState, removing) }
                (confirm as (Composer, Int) -> Unit)(currentComposer, 0)
            },
            dismissButton = {
                val cancel = remember { SettingsRowContent(selectedState, removing) }
                (cancel as (Composer, Int) -> Unit)(currentComposer, 0)
            },
            title = { SavedMessagesComposables.dialogTitle() },
            text = { SavedMessagesComposables.dialogText() },
        )
    }
}
