/*
 * Renders one lazy-list item whose content depends on kind: 0 draws a chat header from two
 * strings, and any other value draws a card driven by two mutable states. The two untyped slots
 * are cast to whatever that branch needs, so each kind must be built with matching argument types.
 */
package app.chat.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.chat.ui.ChatHeader
import app.solronix.friends.composeIn
import app.solronix.ui2.solroNixScreen2DertongLambda2

internal class ChatItemContent(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        // For kind 0 both slots must be Strings, or the casts below throw ClassCastException
        // during composition.
        if (kind == 0) {
            val name = first as String
            val conversationId = second as String
            val name2 = name
            val conversationId2 = conversationId
            ChatHeader(
                null,
                screenName = name2,
                conversationId = conversationId2,
            )
        } else {
            val expanded = first as MutableState<Boolean>
            val cache = second as MutableState<Any>
            Card {
                solroNixScreen2DertongLambda2(
                    localExpanded = expanded,
                    localCache = cache,
                )
            }
        }
    }
}
