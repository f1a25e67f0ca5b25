/*
 * Holds the composable content of a Retry button label, with the skip logic Compose generates
 * written out by hand.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The Retry label of the groups' load-failure button (ProfileContent kind 1). */
object RefreshGroupsAction {
    /**
     * Bits 0x11 of changed equal to 16 means the caller reports nothing changed. If the composer
     * is also skipping, the group is skipped; otherwise the text is drawn.
     */
    @JvmField
    val content: ComposableLambda = composableLambdaInstance(-1, false, { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
        else composebridge.ComposeBridge.text("Retry", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    })
}
