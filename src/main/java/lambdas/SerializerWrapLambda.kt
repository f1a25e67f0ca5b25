/*
 * Chooses one of six bodies by selector for one untyped argument. A Char and a user-agent config
 * go to ktor helpers, and a navigation pop-up is made inclusive. A class is mapped to a nullable
 * serializer, and a request builder goes to a ktor helper. Any other selector narrows a coroutine
 * context element to ContentSourceImpl.
 */
package lambdas

import androidx.navigation.PopUpToBuilder
import content.ContentSourceImpl
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.UserAgentKt
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CookieDateParser
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import modifiers.BorderModifiers
import app.nav.ClassSerializer
import app.serialization2.CollectionSerializers

/** Several one-argument lambdas merged into one class; [selector] picks the body that runs. */
class SerializerWrapLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // A wrong argument type throws ClassCastException. In the last body, only the first cast
        // is strict: an element of another type gives null.
        return when (selector) {
            4 -> CookieDateParser.h(value as Char)
            3 -> UserAgentKt.a(value as UserAgentConfig)
            2 -> {
                (value as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }
            1 -> {
                val type = value as KClass<*>
                // Only interfaces fall back to ClassSerializer. For any other unmatched class the
                // lookup gives null, the nullable wrapper is skipped, and the branch returns null.
                val serializer = BorderModifiers.serializerOrNull(type)
                    ?: if ((type).java.isInterface) ClassSerializer(type) else null
                // Same lookup as above, wrapped so that it also accepts null.
                serializer?.let { CollectionSerializers.nullable(it) }
            }
            0 -> BuildersJvmKt.g(value as HttpRequestBuilder)
            else -> (value as CoroutineContext.Element) as? ContentSourceImpl
        }
    }
}
