/*
 * Three small callbacks chosen by kind: move focus to the next field, store a string into a state,
 * or write a message's poll as JSON with a question and an options array built by CapturingLambda.
 */
package app.solronix.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.solronix.core.model.Message
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class ValueLambda(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (this.kind) {
            0 -> (target as FocusManager).moveFocus(FocusDirection.Next)
            1 -> (target as MutableState<String>).value = arg as String
            else -> {
                val builder = arg as JsonObjectBuilder
                val message = target as Message
                // A null poll question is written as an empty string, so the question key is
                // always present.
                builder.put("question", message.pollQuestion ?: "")
                builder.putJsonArray("options", CapturingLambda(message, 4))
            }
        }
    }
}
