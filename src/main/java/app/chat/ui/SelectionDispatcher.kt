/*
 * Gathers the chat composer's emoji catalogue, boolean state setters and small composables.
 * Several functions take an explicit Composer and changed flag. Each opens a restart group under a
 * fixed key and runs its body as a composable lambda cast to (Composer, Int) -> Unit. It then
 * registers a lambda object through updateScope so Compose can rerun it later. The pager page
 * splits its items into rows. Each row renders LeaveGroupAction cells. The composer screen ties
 * the input bar to an attach sheet through one shared boolean state.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.chat.presentation.LocalChatViewModel
import app.nav.CallHandler
import app.solronix.core.model.Message

/** The chat's pickers: the emoji lists, the flags of its sheets and menus, and their small pieces. */
object SelectionDispatcher {
    /** The emoji menu's categories (ComposerMenu). */
    @JvmField
    val EMOJI_CATEGORIES: List<EmojiCategory> = listOf(
        EmojiCategory("Smileys", "😀 😃 😄 😁 😆 😅 😂 🤣 😊 😇 🙂 😉 😍 🥰 😘 😋 😎 🤔 😐 😴 😢 😭 😡 😱".split(" ")),
        EmojiCategory("Gestures", "👍 👎 👌 ✌️ 🤞 👏 🙌 🙏 👋 🤝 💪 👀".split(" ")),
        EmojiCategory("Hearts", "❤️ 🧡 💛 💚 💙 💜 🖤 🤍 💔 💕 💖 💯".split(" ")),
        EmojiCategory("Nature", "🐶 🐱 🐭 🐰 🦊 🐻 🐼 🐸 🌸 🌻 🌙 ⭐ ☀️ 🌈 🔥 ❄️".split(" ")),
        EmojiCategory("Food", "🍎 🍌 🍉 🍓 🍕 🍔 🍟 🍜 🍣 🍰 ☕ 🍵".split(" ")),
        EmojiCategory("Activities", "⚽ 🏀 🏏 🎾 🎮 🎵 🎉 🎁 🏆 🚗 ✈️ 🏠".split(" ")),
    )

    /**
     * setFlag, setSelected and setVisible each write value into the state, which causes any
     * composable reading it to recompose.
     */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setSelected(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setVisible(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** One option of a picker sheet: icon, label and subtitle; dimmed and untappable when not [enabled]. */
    @JvmStatic
    @Composable
    fun renderBar(icon: ImageVector, label: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, subtitle: String?) {
        // clickable is chained onto the caller's modifier, so the caller's modifiers apply first.
        // When disabled, taps are ignored and the whole item is drawn at half alpha.
        ListItem(
            headlineContent = { Text(label) },
            modifier = modifier.clickable(enabled = enabled, onClick = onClick).alpha(if (enabled) 1f else 0.5f),
            supportingContent = subtitle?.let { { Text(it) } },
            leadingContent = { Icon(icon, null) },
        )
    }

    /** The labels of a picker's tabs, the [selected] one marked. */
    @JvmStatic
    @Composable
    fun renderIndexed(tabs: List<String>, selected: Int) {
        Row(Modifier.padding(horizontal = 12.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The match is by position, so a selected value outside the tab indices, such as -1,
            // highlights no tab.
            tabs.forEachIndexed { index, tab ->
                Text(tab, color = if (index == selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = if (index == selected) FontWeight.SemiBold else FontWeight.Normal)
            }
        }
    }

    /** The composer's round action button (ComposerActionButton). */
    @JvmStatic
    @Composable
    fun renderInput(onClick: () -> Unit, icon: ImageVector, description: String, enabled: Boolean = true) =
        ComposerActionButton(onClick, icon, description, enabled)

    /** The attach sheet's pager page (PagerPageLambda): its items in rows of [columns], a short row as wide as its cells. */
    @JvmStatic
    fun dispatch(items: List<*>, columns: Int, composer: Composer, changed: Int) = (@Composable {
        // chunked splits items into rows, and a columns value of 0 or less throws. For example, 7
        // items at 3 columns give rows of 3, 3 and 1. The last row fills a third of the width, so
        // its one weighted cell matches a full row's cell width. The incoming changed value is not
        // used.
        Column { items.chunked(columns).forEach { dispatch(it, Modifier.fillMaxWidth(it.size.toFloat() / columns), currentComposer, 0) } }
    } as (Composer, Int) -> Unit)(composer, 0)

    /** One row of a pager page: each item a cell running its action; restarts through ListContentLambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(items: List<*>, modifier: Modifier, composer: Composer, changed: Int) {
        // The fixed key identifies this group to the composer. The returned composer is the one
        // the body must run in.
        val restart = composer.startRestartGroup(1180514457)
        (@Composable {
            Row(modifier) {
                // Every item must be a LeaveGroupAction, because the unchecked cast throws for
                // anything else.
                items.forEach { val item = it as LeaveGroupAction
                    // Weight 1f splits the row equally between cells. Because clickable comes
                    // before padding, the padded area is tappable too.
                    Text(item.label, Modifier.weight(1f).clickable { item.onClick() }.padding(horizontal = 8.dp, vertical = 14.dp), textAlign = TextAlign.Center)
                }
            }
        } as (Composer, Int) -> Unit)(restart, 0)
        // endRestartGroup returns null when the body read no state, so nothing is registered.
        // Otherwise ListContentLambda reruns this row with the items, modifier and changed value
        // it captured.
        restart.endRestartGroup()?.updateScope(ListContentLambda(items, modifier, changed) as (Composer, Int) -> Unit)
    }

    /**
     * The chat's composer: the bar (MediaReviewLayout: the two previews, the text field, send and the mic, the recording bar
     * while [isRecording]) and the attach sheet that its + opens (ModalSheetContent: the 13 choices in its order, from
     * [photos] to [stopLiveLocation]; the route's ChatViewModel.attachSheet). Restarts
     * through ChatScreenLambda.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun renderScreen(
        text: String, onTextChanged: (String) -> Unit, onSend: () -> Unit, replyMessage: Message?, onReplyDismiss: () -> Unit,
        pendingMessage: Message?, onPendingDismiss: () -> Unit, onRecord: () -> Unit, photos: StateUpdateAction, viewOnce: () -> Unit,
        video: StateSetterAction2, file: CallHandler, audio: () -> Unit, browse: () -> Unit, isRecording: Boolean, recordingDurationMillis: Long,
        waveform: List<Float>, onRecordingCancel: () -> Unit, onRecordingSend: () -> Unit, location: () -> Unit, poll: () -> Unit,
        contact: () -> Unit, people: () -> Unit, voice: () -> Unit, stopVoice: () -> Unit, stopLiveLocation: () -> Unit, isExpanded: Boolean,
        modifier: Modifier, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1930317582)
        (@Composable {
            // The open flag is the view model's attachSheet when a chat view model is provided.
            // Otherwise a locally remembered state is used, which starts closed.
            val sheet = LocalChatViewModel.current?.attachSheet ?: remember { mutableStateOf(false) }
            Column(modifier) {
                // The layout gets the sheet state so its + button can open it, plus a fresh
                // remembered false flag. The !! requires a software keyboard controller in the
                // composition and throws without one.
                MediaReviewLayout(replyMessage, isRecording, onReplyDismiss, pendingMessage, onPendingDismiss, onTextChanged, text, recordingDurationMillis,
                    waveform, onRecordingCancel, onRecordingSend, remember { mutableStateOf(false) }, LocalFocusManager.current,
                    LocalSoftwareKeyboardController.current!!, isExpanded, onSend, onRecord, LocalHapticFeedback.current, sheet)
            }
            // The sheet exists only while the flag is true. Dismissing it writes false back into
            // the same state. skipPartiallyExpanded makes it open straight to full height.
            if (sheet.value) ModalBottomSheet({ sheet.value = false }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
                // ModalSheetContent is built with the thirteen callbacks and the sheet state, then
                // invoked immediately to emit its content.
                ModalSheetContent(photos, viewOnce, video, file, audio, browse, location, poll, contact, people, voice, stopVoice, stopLiveLocation, sheet)()
            }
        } as (Composer, Int) -> Unit)(restart, 0)
        // ChatScreenLambda captures the screen's arguments, so a state change read inside can
        // recompose this screen alone without its caller.
        restart.endRestartGroup()?.updateScope(ChatScreenLambda(text, onTextChanged, onSend, replyMessage, onReplyDismiss, pendingMessage,
            onPendingDismiss, onRecord, photos, viewOnce, video, file, audio, browse, isRecording, recordingDurationMillis, waveform, onRecordingCancel,
            onRecordingSend, location, poll, contact, people, voice, stopVoice, stopLiveLocation, isExpanded, Modifier, changed) as (Composer, Int) -> Unit)
    }

    /** The composer's recording bar (RecordingBar: elapsed time, waveform, cancel and send); restarts through TimedInvokeAction. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(durationMillis: Long, waveform: List<Float>, onCancel: () -> Unit, onSend: () -> Unit, composer: Composer, changed: Int) {
        // This uses its own restart key; the body only forwards to RecordingBarRow.
        val restart = composer.startRestartGroup(-611498221)
        (@Composable { RecordingBarRow(durationMillis, waveform, onCancel, onSend) } as (Composer, Int) -> Unit)(restart, 0)
        // TimedInvokeAction holds the duration, waveform and both callbacks, so a restart redraws
        // the bar with those values.
        restart.endRestartGroup()?.updateScope(TimedInvokeAction(durationMillis, waveform, onCancel, onSend, changed) as (Composer, Int) -> Unit)
    }
}
