/*
 * Renders the friend request at a lazy-list index as a card. It substitutes fallback text when the
 * request's name or message is null and wires accept, decline and click actions captured at
 * construction.
 */
package app.solronix.friends

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.solronix.core.model.FriendRequest
import app.solronix.navigation.ProfileRouteHandler
import app.solronix.ui.FriendRequestCard

public class FriendRequestContent(private val requests: List<FriendRequest>, private val processor: ProfileRouteHandler, private val onAccept: (FriendRequest) -> Unit, private val isProcessing: Boolean, private val onDecline: (FriendRequest) -> Unit) {

    @Composable
    public fun LazyItemScope.Content(index: Int) {
        // An index outside requests makes get throw. The click action below is remembered per
        // processor and item, so recompositions reuse it until either one changes.
        val item = requests.get(index)
        // The second card parameter is left at its default.
        FriendRequestCard(
            name = item.fromName ?: "Someone",
            subtitle = item.message ?: "wants to be your friend",
            avatar = { GroupOrRequestRow(1, item) },
            actions = { FriendRequestItem(onAccept, item, isProcessing, onDecline)() },
            onClick = remember(processor, item) { FriendRequestAction(processor, item) }
        )
    }
}
