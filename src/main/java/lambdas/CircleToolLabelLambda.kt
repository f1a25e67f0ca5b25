/*
 * Casts one untyped argument to the type the chosen branch expects. Selector 4 turns a CircleTool
 * into an English label, 1 reads a ShoppingList id, and 0, 2 and 3 pass a request builder, a
 * user-agent config or a Char to ktor helpers. Any other selector ignores the argument and returns
 * Unit.
 */
package lambdas

import app.solronix.core.model.CircleTool
import app.solronix.core.model.ShoppingList
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.UserAgentKt
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CookieDateParser

/** Several one-argument lambdas merged into one class; [selector] picks the body that runs. */
class CircleToolLabelLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (selector) {
            4 -> {
                // Labels follow the enum's declaration order, so reordering CircleTool constants
                // relabels them: ordinal 5 gives "Shared list". An argument of the wrong type
                // throws ClassCastException.
                when ((value as CircleTool).ordinal) {
                    0 -> "Tasks"
                    1 -> "Assignments"
                    2 -> "Events"
                    3 -> "Reminders"
                    4 -> "Polls"
                    5 -> "Shared list"
                    6 -> "Split bill"
                    7 -> "Live location"
                    8 -> "Safe check-in"
                    9 -> "Notes"
                    10 -> "Translate"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> CookieDateParser.c(value as Char)
            2 -> UserAgentKt.b(value as UserAgentConfig)
            1 -> (value as ShoppingList).id
            0 -> BuildersJvmKt.o(value as HttpRequestBuilder)
            else -> Unit
        }
    }
}
