/*
 * A no-argument action whose work depends on kind. The constructor slots are typed Any and cast
 * inside invoke, so each kind expects different types in the same slots. A mismatched combination
 * fails with a ClassCastException only when invoked. Kind 0 clears one state and scrolls a list to
 * a message. Every other kind reads four string states and hands them to a four-argument callback.
 */
package app.chat.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.solronix.core.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatActionRunner2(
    private val target: Any,
    private val valueState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: Any,
    private val fourthState: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                valueState.value = null
                val messages = (secondState.value as ChatUiState).messages
                val targetId = (thirdState as Message).id
                // Index counted from the newest message.
                val index = messages.asReversed().indexOfFirst { it.id == targetId }
                // indexOfFirst gives -1 when the message is absent, and then nothing scrolls. With
                // messages [a, b, c] and target c, the reversed list gives index 0.
                if (index >= 0) {
                    (target as CoroutineScope).launch {
                        (fourthState as LazyListState).animateScrollToItem(index)
                    }
                }
            }
            else -> {
                val firstValue = valueState.value as String
                val secondValue = secondState.value as String
                // The third state's text is split on commas, trimmed, stripped of blank pieces and
                // cut to at most 16 entries. For example "a, ,b," becomes [a, b].
                @Suppress("UNCHECKED_CAST")
                val entries = ((thirdState as MutableState<Any?>).value as String)
                    .split(",")
                    .map { it.trim() }
                    .filter { !it.isBlank() }
                    .take(16)
                @Suppress("UNCHECKED_CAST")
                val lastValue = (fourthState as MutableState<Any?>).value as String
                @Suppress("UNCHECKED_CAST")
                (target as (String, String, List<String>, String) -> Unit).invoke(firstValue, secondValue, entries, lastValue)
            }
        }
    }
}
