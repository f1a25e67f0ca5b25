package lambdas

import app.solronix.core.model.SafetyCheckIn
import app.solronix.core.model.SavedMessage
import kotlinx.serialization.json.JsonBuilder

/** Several one-argument lambdas merged into one class; [selector] picks the body that runs. */
class SafetyJsonLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (selector) {
            3 -> (value as SavedMessage).id
            // ktor's empty default blocks (a plugin's configure, a request's builder), in their public form.
            2 -> Unit
            1 -> (value as SafetyCheckIn).id
            0 -> Unit
            else -> {
                (value as JsonBuilder).apply {
                    // Decoding with this Json skips fields the target class does not declare
                    // instead of throwing.
                    ignoreUnknownKeys = true
                }
                Unit
            }
        }
    }
}
