/*
 * Bundles four parameterless callbacks in one class: the matchid given to the constructor picks
 * the branch that invoke runs, and viewModelRef is cast to whatever that branch needs. A ref that
 * doesn't match its matchid fails with ClassCastException only when the callback is called.
 */
package app.chat.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import app.solronix.core.model.DailyRecord
import java.time.Instant
/** Parameterless callbacks of the chat screens; [matchid] selects which one runs. */
internal class ChatAction(private val viewModelRef: Any?, private val matchid: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (matchid) {
            // Clears the selected message so nothing stays highlighted.
            0 -> {
                (viewModelRef as ChatViewModel).selectedMessage.value = null
                Unit
            }
            1 -> {
                val stateHolder = viewModelRef as MutableIntState
                // Bumps the shared counter by one, for example from 3 to 4.
                stateHolder.intValue = stateHolder.intValue + 1
                Unit
            }
            2 -> {
                // Uses the record's date as the key, or the current instant's ISO-8601 text when
                // the record or its date is null.
                val generatedKey = (viewModelRef as DailyRecord?)?.date ?: Instant.now().toString()
                mutableStateOf(generatedKey)
            }
            else -> {
                (viewModelRef as androidx.navigation.NavController).navigateBack()
                // Any matchid other than 0, 1 or 2 ends up here.
                Unit
            }
        }
    }
}
