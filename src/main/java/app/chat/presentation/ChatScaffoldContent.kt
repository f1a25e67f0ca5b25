/*
 * Renders the chat top bar's action icons and switches between a selection mode and a normal
 * header mode based on showForwardSheet. In selection mode it shows an overflow menu, whose open
 * flag lives only in this composition, and a close button that calls onForwardDismiss. In normal
 * mode it shows optional voice and video call buttons and then hands the remaining actions to
 * ChatScreenTopBar. Those callbacks are wired to the view model, the navigator, the action-sheet
 * flag and onMessageAction. All shared state lives in MutableState holders passed in by the
 * caller, so the bar recomposes as they change.
 */
package app.chat.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.solronix.navigation.CallNavigator

/**
 * Top bar actions of the chat scaffold.
 */
internal class ChatScaffoldContent(
    private val hasVoiceCall: Boolean,
    private val navigator: CallNavigator,
    private val chatState: MutableState<ChatUiState>,
    private val hasVideoCall: Boolean,
    private val showInfo: Boolean,
    private val viewModel: ChatViewModel,
    private val onMessageAction: (String) -> Unit,
    private val showForwardSheet: MutableState<Boolean>,
    private val onDelete: () -> Unit,
    private val onCopy: () -> Unit,
    private val onForward: () -> Unit,
    private val selectedIds: MutableState<Set<String>>,
    private val onForwardDismiss: () -> Unit,
    private val showActionSheet: MutableState<Boolean>
) {
    /**
     * Reading showForwardSheet.value during composition means that flipping that state swaps the
     * whole set of icons.
     */
    @Composable
    operator fun invoke(scaffold: RowScope) {
        if (showForwardSheet.value) {
            // Overflow menu for the selected messages
            val onForwardSearchClose = remember { mutableStateOf(false) }
            // The menu-open flag is remembered inside this branch, so it is dropped when the
            // branch leaves composition and starts false again the next time selection mode is
            // entered.
            IconButton(onClick = { onForwardSearchClose.value = true }) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
            DropdownMenu(
                expanded = onForwardSearchClose.value,
                onDismissRequest = { onForwardSearchClose.value = false }
            ) {
                // The menu items receive the selection state and the menu's open flag along with
                // the three action callbacks.
                SelectionMenuItems(onDelete, onCopy, onForward, chatState, selectedIds, onForwardSearchClose)
            }
            IconButton(onClick = { onForwardDismiss() }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        } else {
            // Each call button appears only when its flag is set and passes the whole chatState
            // holder to the navigator. The test tags let UI tests find the buttons.
            if (hasVoiceCall) {
                IconButton(onClick = { navigator.openVoiceCall(chatState) }, modifier = Modifier.testTag("chat-header-voice-call")) {
                    Icon(Icons.Default.Call, contentDescription = null)
                }
            }
            if (hasVideoCall) {
                IconButton(onClick = { navigator.openVideoCall(chatState) }, modifier = Modifier.testTag("chat-header-video-call")) {
                    Icon(Icons.Default.Videocam, contentDescription = null)
                }
            }
            // When the voice button is hidden and showInfo is true, the info action opens a voice
            // call. Otherwise it is null, and ChatScreenTopBar receives no info handler.
            val onInfo = if (!hasVoiceCall && showInfo) {
                { navigator.openVoiceCall(chatState) }
            } else {
                null
            }
            // The menu action follows the same rule with the video button. For example,
            // hasVideoCall false with showInfo true gives a handler, and hasVideoCall true gives
            // null.
            val onMenu = if (!hasVideoCall && showInfo) {
                { navigator.openVideoCall(chatState) }
            } else {
                null
            }
            val onSearch = viewModel::toggleSearch
            val onMute = viewModel::toggleMute
            // This is a snapshot read, so a mute change in chatState recomposes the bar with the
            // new value.
            val isMuted = chatState.value.isMuted
            val onClose = { showActionSheet.value = true }
            // Both onSelect and onTap read chatId when clicked, not when composed, so they always
            // pass the current chat id.
            val onSelect = { onMessageAction(chatState.value.chatId) }
            val onTap = { onMessageAction(chatState.value.chatId) }
            ChatScreenTopBar(
                onSearchToggle = onSearch,
                onMuteToggle = onMute,
                onClose = onClose,
                onSelect = onSelect,
                onTap = onTap,
                isMuted = isMuted,
                onInfoClick = onInfo,
                onMenuClick = onMenu
            )
        }
    }

    /**
     * assignFlag writes the given value directly into the flag state.
     */
    companion object {
        /** Sets a flag state (FlagResetAction kind 2). */
        @JvmStatic
        fun assignFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    }
}
