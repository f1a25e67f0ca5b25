/*
 * Draws one of three small contents, chosen by kind, casting value to the type that kind expects.
 */
package app.calls2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.solronix.core.model.Message

/** Composable content: a button, a plain text, or a message's type with a capitalized first letter. */
class ContentRenderer(
    private val value: Any?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Any kind other than 0 or 1 shows the message's type name in lowercase with a capital
        // first letter, so VOICE becomes Voice.
        when (kind) {
            0 -> {
                // Remembered without keys, so the state captured in the first composition is kept.
                val onClick = remember {
                    ListResetAction(value as MutableState<Any?>, 1) as () -> Unit
                }
                androidx.compose.material3.TextButton(onClick, content = CallHistoryLambdas.closeButton)
            }
            1 -> Text(value as String)
            else -> Text((value as Message).type.name.lowercase().replaceFirstChar { firstChar -> firstChar.uppercase() })
        }
    }
}
