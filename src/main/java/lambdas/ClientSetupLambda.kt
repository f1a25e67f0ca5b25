/*
 * Casts one untyped argument to the type needed by the body that selector chooses. The bodies wrap
 * an OkHttpClient through OkHttpEngine, read a ForwardDestination key, make a navigation pop-up
 * inclusive, look up a serializer for a class, or pass a request or plugin builder to ktor
 * helpers. Selectors outside 0 to 4 take the plugin-builder body.
 */
package lambdas

import androidx.navigation.PopUpToBuilder
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import kotlin.reflect.KClass
import modifiers.BorderModifiers
import okhttp3.OkHttpClient
import app.chat.presentation.ForwardDestination
import app.nav.ClassSerializer

/** Several one-argument lambdas merged into one class; [selector] picks the body that runs. */
class ClientSetupLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (selector) {
            4 -> OkHttpEngine.G(value as OkHttpClient)
            3 -> (value as ForwardDestination).key
            2 -> {
                (value as PopUpToBuilder).apply {
                    // Inclusive pops the popUpTo destination itself as well as those above it.
                    inclusive = true
                }
                Unit
            }
            1 -> {
                val type = value as KClass<*>
                // ClassSerializer is the fallback only for interfaces, so a plain class with no
                // serializer found yields null.
                BorderModifiers.serializerOrNull(type)
                    ?: if ((type).java.isInterface) ClassSerializer(type) else null
            }
            0 -> BuildersJvmKt.p(value as HttpRequestBuilder)
            else -> ContentNegotiationKt.a(value as ClientPluginBuilder<*>)
        }
    }
}
