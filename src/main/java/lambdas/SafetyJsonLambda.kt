package lambdas

import app.solronix.core.model.SafetyCheckIn
import app.solronix.core.model.SavedMessage
import io.ktor.client.HttpClientConfig
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.serialization.json.JsonBuilder

/** Several one-argument lambdas merged into one class; [selector] picks the body that runs. */
class SafetyJsonLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (selector) {
            3 -> (value as SavedMessage).id
            // This is the only branch that passes value on without a cast.
            2 -> HttpClientConfig.f(value)
            1 -> (value as SafetyCheckIn).id
            0 -> BuildersJvmKt.b(value as HttpRequestBuilder)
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
