package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose.RouteDispatcher
import androidx.compose.ui.Modifier
import app.solronix.core.model.SavedMessage
import app.friends.SavedMessageStore
import app.solronix.ui.LoadingPanel
import app.solronix.ui.StatePanel
import app.ui.state.GroupsUiState

/** The saved-messages route's screen as OtpScreenRoute (kind 1) calls it, composer by hand; a null view model is the screen's Hilt one. */
@Suppress("UNCHECKED_CAST")
fun SavedMessagesScreen(onBack: () -> Any?, router: RouteDispatcher, viewModel: SavedMessagesViewModel?, composer: Composer, changed: Int) =
    (@Composable { SavedMessagesScreen(onBack as () -> Unit, router, viewModel ?: hiltViewModel()) } as (Composer, Int) -> Unit)(composer, 0)

/** The fixed pieces SavedMessagesScreen and its rows draw. */
object SavedMessagesComposables {
    @Composable fun rowIcon() = Icon(Icons.Filled.Bookmark, contentDescription = null)
    @Composable fun moreIcon() = Icon(Icons.Filled.MoreVert, contentDescription = "Options")
    @Composable fun dialogTitle() = Text("Remove saved message?")
    @JvmField val cancelButtonContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Cancel") }
    @Composable fun dialogText() = Text("It is removed from Saved Messages on all your devices.")
}

/** The saved-messages dialog's busy read (TextButtonLabel kind 0): true while a removal runs, read through the first-commit readBoolean. */
@Suppress("UNCHECKED_CAST")
internal object GroupRepository2 { fun isRemoving(state: MutableState<*>) = readBoolean(state as androidx.compose.runtime.State<Boolean>) }

/** The saved list SavedMessagesRefreshCoroutine reads back after a refresh. */
internal fun SavedMessageStore.cache() = this
internal val SavedMessageStore.messages get() = observeSaved()

/** Loads the saved list again (SavedMessagesScreen's name for refresh). */
fun SavedMessagesViewModel.loadMessages() = refresh()

@Composable
internal fun SavedMessagesActions(viewModel: SavedMessagesViewModel, loading: Boolean) {
    IconButton(onClick = SettingsSettingsRef(viewModel), enabled = !loading) { Icon(Icons.Filled.Refresh, contentDescription = "Refresh") }
}

/** The list by load state; a row opens its chat, its options button asks to remove it. */
@Composable
internal fun SavedMessagesList(
    padding: PaddingValues,
    viewModel: SavedMessagesViewModel,
    state: GroupsUiState<*>,
    loading: Boolean,
    router: RouteDispatcher,
    showOptions: Boolean,
    onShowOptionsChange: (Boolean) -> Unit,
    onSelect: (SavedMessage) -> Unit,
) {
    Box(Modifier.padding(padding)) { when (state) {
        is GroupsUiState.Success -> {
            // The first-commit list (SavedMessageFilter over SettingsItemsBlock); the page has no search, so every message shows.
            val query = remember { mutableStateOf("") }
            val selection = remember(onSelect) { SelectionState(onSelect) }
            SavedMessageFilter(router, query, selection)((state.data as List<*>).filterIsInstance<SavedMessage>())
        }
        GroupsUiState.Empty -> StatePanel("No saved messages", subtitle = "Messages you save from chats show here.", retry = null)
        GroupsUiState.Offline -> StatePanel("You're offline", subtitle = null, retry = viewModel::refresh)
        is GroupsUiState.Error -> StatePanel("Couldn't load saved messages", subtitle = null, retry = viewModel::refresh)
        else -> LoadingPanel()
    } }
}

/** A bound reference to a settings setter as SettingsRowContent kind 1 builds it (setCallVibrationEnabled), saved through KeepHistoryToggleReference. */
internal class SwitchReference(arity: Int, private val receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = KeepHistoryToggleReference(receiver as SettingsViewModel)(p1)
}

/** A saved message's row as SettingsItemsBlock draws it: its options pick it ([state]), a tap opens its chat. */
@Composable
internal fun SavedMessageListItem(item: SavedMessage, uiState: RouteDispatcher, state: MutableState<SavedMessage?>) =
    SavedMessageRow(item, onClick = { state.value = item }, onLongClick = { item.friendId?.let(uiState) })

/** The row SettingsItemsBlock shows when no saved message matches. */
@Composable
internal fun emptySavedMessagesContent() = StatePanel("No saved messages", subtitle = "Messages you save from chats show here.", retry = null)

/** The list's picked message handed to the screen's onSelect (the remove dialog). */
private class SelectionState(private val onSelect: (SavedMessage) -> Unit) : MutableState<SavedMessage?> {
    override var value: SavedMessage?
        get() = null
        set(picked) { picked?.let(onSelect) }
    override fun component1() = value
    override fun component2(): (SavedMessage?) -> Unit = { value = it }
}
