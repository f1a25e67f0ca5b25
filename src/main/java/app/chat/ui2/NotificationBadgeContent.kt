/*
 * Wraps the notifications badge as a plain (BoxScope, Composer, Int) function: invoke hands the
 * scope, composer and changed flags unchanged to the stored badge, which reads the shared count
 * state each time it composes.
 */
package app.chat.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda

/** The home top bar's notifications badge (ComposableContentLambda kind 1): the pending count in [count], none at 0. */
class NotificationBadgeContent(private val count: MutableState<*>) : (BoxScope, Composer, Int) -> Unit {
    /**
     * A null or non-Int value in the state counts as 0, so no badge is drawn.
     */
    private val badge: @Composable BoxScope.() -> Unit = {
        val pending = count.value as? Int ?: 0
        if (pending > 0) Badge { Text("$pending") }
    }

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        (badge as ComposableLambda).invoke(scope, composer, changed)
    }
}
