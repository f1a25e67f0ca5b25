/*
 * Provides two Function1 bodies chosen by kind. One routes a tapped message to a media viewer, a
 * document opener or a fallback state. The other fills a lazy row with forward destinations.
 * source, target and callback change meaning with kind.
 */
package app.chat.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.solronix.core.model.Message
import app.solronix.core.model.MessageType
import app.chat.ui.ChatRowContent
import app.chat.ui.DocumentOpener

internal class ChatMessageHandler internal constructor(
    private val source: Any?,
    private val target: Any?,
    private val callback: Any?,
    private val kind: Int,
) : Function1<Any?, kotlin.Unit> {
    override fun invoke(p0: Any?) {
        when(kind) {
            0 -> {
                val message = p0 as Message
                val viewer = target as MutableState<Message?>
                // Media is checked first, so a media message never reaches the FILE branch. A
                // message that is neither media nor FILE lands in the callback state.
                if (message.isMedia()) {
                    viewer.value = message
                } else if (message.type == MessageType.FILE) {
                    val opener = source as DocumentOpener
                    opener.openDocument(message)
                } else {
                    (callback as MutableState<Message?>).value = message
                }
            }
            else -> {
                val lazyRowScope = p0 as LazyListScope
                // Destinations without a conversationId are dropped before the limit is applied.
                // For example, ten with two missing ids leave eight, which are cut to six.
                val destinations = (source as List<ForwardDestination>).filter { destination ->
                    destination.conversationId != null
                }.take(6)
                lazyRowScope.items(
                    destinations,
                    key = { destination -> destination.conversationId!! },
                ) { destination ->
                    ChatRowContent(
                        destination,
                        target as Set<String?>,
                        callback as (ForwardDestination) -> kotlin.Unit,
                    )
                }
            }
        }
    }
}
