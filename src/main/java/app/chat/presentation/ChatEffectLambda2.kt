/*
 * Packs several no-argument UI callbacks into one class that picks its behaviour from kind and
 * casts the captured first and second values to what that kind needs. Kind 0 calls a delete
 * callback, kind 1 collapses a menu and runs an action, and kind 2 commits a finished doodle
 * stroke. Kinds 3 and 7 or above copy text to the clipboard, and kind 4 opens a date picker. Kind
 * 5 hides a view and refreshes, and kind 6 sets a string state.
 */
package app.chat.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.solronix.friends.PeopleViewModel
import app.solronix.core.model.CoinActivity
import app.chat.ui.StateUpdateAction
import app.chat.ui.AnnotationHistory
import app.chat.ui.DoodleStroke
import providers.TranslateResult as CopyableItem
import java.time.Instant

class ChatEffectLambda2(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : () -> Unit {
    /**
     * The arguments are swapped on purpose, because kind 2 reads the history from first and the
     * stroke from second.
     */
    constructor(
        strokeState: MutableState<DoodleStroke?>,
        historyState: MutableState<AnnotationHistory>,
    ) : this(2, historyState, strokeState)

    override fun invoke() {
        when (kind) {
            0 -> {
                val infoState = second as MutableState<ChatInfoUiState>
                val onDelete = first as (String, Boolean) -> Unit
                // The delete callback gets the conversation id read from the state at call time,
                // with false as its flag.
                onDelete(infoState.value.conversationId, false)
            }
            1 -> {
                val expanded = second as MutableState<Boolean>
                val action = first as StateUpdateAction
                // The menu is collapsed before the action runs, so the action sees the menu
                // already closed.
                expanded.value = false
                action()
            }
            2 -> {
                val strokeState = second as MutableState<DoodleStroke?>
                val current = strokeState.value
                // strokes with fewer than two points are discarded
                val valid = current?.takeIf { it.points.size >= 2 }
                if (valid != null) {
                    val historyState = first as MutableState<AnnotationHistory>
                    val history = historyState.value
                    val old = history.current
                    // The stroke is appended to the current annotation's strokes through
                    // withCurrent. A null or one-point stroke leaves the history untouched.
                    historyState.value =
                        history.withCurrent(old.copy(strokes = old.strokes + valid))
                }
                // The in-progress stroke is cleared whether it was kept or discarded.
                strokeState.value = null
            }
            3 -> {
                // Kind 3 copies the item's text as plain AnnotatedString content.
                val text = AnnotatedString((second as CopyableItem).text)
                (first as ClipboardManager).setText(text)
            }
            4 -> {
                val dateState = second as MutableState<String>
                val dateText = dateState.value
                    .ifBlank { Instant.now().plusSeconds(86400).toString() }
                val context = first as Context
                // The picker's callback is built around the same date state, with index 0.
                showDatePicker(context, dateText, ChatInfoStateSetter(dateState, 0))
            }
            5 -> {
                val visibleState = second as MutableState<Boolean>
                visibleState.setVisible(false)
                val viewModel = first as PeopleViewModel
                viewModel.refresh()
            }
            6 -> {
                val state = second as MutableState<String>
                state.value = first as String
            }
            else -> {
                val text = AnnotatedString((second as CoinActivity).id)
                (first as ClipboardManager).setText(text)
            }
        }
    }
}
