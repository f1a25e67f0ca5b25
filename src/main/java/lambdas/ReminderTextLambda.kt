/*
 * Dispatches one untyped argument by selector. A Char, a request builder or a plugin builder goes
 * to a ktor helper, and a map entry of amount owed becomes a reminder line. Any selector outside 0
 * to 4 configures a JSON builder.
 */
package lambdas

import io.ktor.client.plugins.UserAgentKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CookieDateParser
import kotlinx.serialization.json.JsonBuilder
import providers.Money

/** Several one-argument lambdas merged into one class; [selector] picks the body that runs. */
class ReminderTextLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (selector) {
            4 -> CookieDateParser.f(value as Char)
            3 -> BuildersKt.d(value as HttpRequestBuilder)
            2 -> UserAgentKt.c(value as ClientPluginBuilder<*>)
            1 -> {
                // The entry is split into key and amount, so ("Rent", amount) gives the formatted
                // amount followed by " Rent due".
                val (key, amount) = value as Map.Entry<String, Long>
                "${Money.format(amount)} $key due"
            }
            0 -> BuildersJvmKt.i(value as HttpRequestBuilder)
            else -> {
                (value as JsonBuilder).apply {
                    // Decoding then skips JSON fields that the target type does not declare,
                    // instead of failing.
                    ignoreUnknownKeys = true
                }
                Unit
            }
        }
    }
}
