/*
 * Supplies composable slot content, with the constructor's matchid choosing which UI is drawn and
 * capturedState cast to the type that branch needs. Kind 0 shows a plain label, kind 1 a search
 * bar bound to shared string state, and any other kind shows a settings group whose action row
 * runs the captured callback. The something parameter is never read.
 */
package app.chat.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.People
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import app.solronix.ui.SearchBar
import app.settings.SettingsComponents.actionRow
import app.settings.SettingsComponents.descriptionRow

/** Composable slot contents (button label, search item, settings group); [matchid] selects one. */
internal class ComposeContentLambda(private val capturedState: Any, private val matchid: Int) {

    @Composable
    fun content(something: Any) {
        when (matchid) {
            0 -> Text((capturedState as String))
            1 -> {
                val stateRef = capturedState as MutableState<String>
                val queryVal = stateRef.value
                // Keyed on stateRef, so the same setter lambda is reused across recompositions
                // until a different state object arrives.
                val setQuery = remember(stateRef) { { query: String -> stateRef.value = query } }
                SearchBar(queryVal, setQuery, placeholder = "Search")
            }
            else -> {
                // Every matchid other than 0 and 1 reaches this branch, so its capturedState must
                // be a () -> Unit.
                val callback = capturedState as () -> Unit
                actionRow("Blocked, restricted & reported", "Manage blocked accounts and reports", Icons.Filled.People, callback)
                descriptionRow("Contact groups", "Family, Friends, Class, Work")
            }
        }
    }
}
