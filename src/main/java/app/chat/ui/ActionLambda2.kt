package app.chat.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.solronix.friends.composeIn
import app.settings.SettingsUiState

/**
 * kind selects the expected type of data: 0 a String, 1 a List, anything else a
 * MutableState<SettingsUiState>. A mismatched pair throws ClassCastException at composition.
 */
class ActionLambda2(private val kind: Int, private val data: Any) {
    @Composable operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // TextButton label
                Text(data as String)
            }
            1 -> {
                // Note under the list when only the first five due records are shown
                val dueList = data as List<*>
                Text(
                    "Showing 5 of ${dueList.size} due records. " +
                    "Open Tasks, Events or Reminders in your tools to see all.",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            else -> {
                // Delete button label, switched while the deletion runs
                @Suppress("UNCHECKED_CAST")
                val state = data as MutableState<SettingsUiState>
                // Reading state.value here makes the label recompose when deleting changes.
                Text(
                    if (state.value.deleting) "Deleting\u2026" else "Delete",
                    color = MaterialTheme.colorScheme.error
                )
            }
        }
    }
}

/** The label as a button's content lambda (ConfirmDialogContent hands it to rememberComposableLambda). */
fun ActionLambda2.asContent(): (Any, Composer, Int) -> Unit = { scope, composer, _ -> composeIn(composer) { this(scope) } }

/** A deletion runs while isDeletingAccount is set. */
internal val SettingsUiState.deleting get() = isDeletingAccount
