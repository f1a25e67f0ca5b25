/*
 * Serves as the body of one lazy-list item: a full-width Material 3 card that holds
 * ConversationCard for the given conversations, title and callbacks.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.solronix.core.model.Conversation
import app.solronix.navigation.ChatRouteHandler as ChatRouteCallbacks
import app.solronix.friends.composeIn

class ConversationItemContent(
    private val conversations: List<Conversation>,
    private val callbacks: ChatRouteCallbacks,
    private val title: String,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The LazyItemScope and change flags only match the item-lambda shape. Drawing runs through
     * composeIn with the composer passed in.
     */
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        composeIn(composer) {
        androidx.compose.material3.Card(Modifier.fillMaxWidth()) {
            ConversationCard(conversations, title, callbacks)
        }
        }
    }
}
