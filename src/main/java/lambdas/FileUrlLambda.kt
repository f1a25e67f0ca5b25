/*
 * Routes one untyped argument by selector to a WebSocket extensions helper, an SSE request helper,
 * a navigation pop-up setting or a URL builder helper. Any other selector reports whether a File
 * is a regular file.
 */
package lambdas

import androidx.navigation.PopUpToBuilder
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestKt
import io.ktor.http.URLBuilder
import io.ktor.websocket.WebSocketExtensionsConfig
import java.io.File

/** Several one-argument lambdas merged into one class; [selector] picks the body that runs. */
class FileUrlLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (selector) {
            // This is the only branch that passes the argument on without a cast.
            3 -> WebSocketExtensionsConfig.a(value)
            2 -> BuildersKt.d(value as HttpRequestBuilder)
            1 -> {
                (value as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }
            0 -> HttpRequestKt.a(value as URLBuilder)
            else -> (value as File).isFile
        }
    }
}
