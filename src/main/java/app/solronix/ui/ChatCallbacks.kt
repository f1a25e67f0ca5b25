/*
 * One Function1 class serves as several unrelated callbacks. kind picks the branch and target is
 * the value that branch acts on. The argument is cast to the type the branch expects, so a
 * mismatched kind, target or argument fails with a ClassCastException.
 */
package app.solronix.ui

import app.solronix.core.model.Message
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteChannelUtilsKt
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonPrimitive

class ChatCallbacks(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        // A null target makes this a no-op that still returns Unit.
        0 -> {
            (target as androidx.compose.ui.platform.SoftwareKeyboardController?)?.hide()
            Unit
        }

        1 -> {
            val index = it as Int
            val descriptor = target as kotlinx.serialization.descriptors.SerialDescriptor
            // Formats the element at the given index as its name, a colon and the serial name of
            // that element's descriptor.
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
        }

        2 -> BuildersKt.k(target as kotlin.jvm.functions.Function1<WebSockets.Config, Unit>, it as WebSockets.Config)
        3 -> ByteChannelUtilsKt.a(target as ByteChannel, it as Throwable?)
        else -> {
            val builder = it as JsonArrayBuilder
            // Appends each mention of the message to the array in list order, each wrapped as a
            // JSON primitive.
            for (book in (target as Message).mentions) {
                val element = JsonPrimitive(book)
                builder.add(element)
            }
            Unit
        }
    }
}
