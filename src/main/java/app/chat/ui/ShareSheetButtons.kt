/*
 * Two fixed button labels, "Open once" and "Close", each a stateless singleton composable object.
 * Two RowScope lambdas call them with the current composer, so callers can pass them straight to a
 * button's content slot.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** Composable content of the "Open once" and "Close" buttons. */
object ShareSheetButtons {
    /**
     * Passing 0 as the changed mask makes (0 and 0x11) == 16 false, so the label never skips and
     * always draws when this lambda runs.
     */
    val openOnceButtonLambda: @androidx.compose.runtime.Composable RowScope.() -> Unit = { OpenOnceLabel(this, androidx.compose.runtime.currentComposer, 0) }
    val closeButtonLambda: @androidx.compose.runtime.Composable RowScope.() -> Unit = { CloseLabel(this, androidx.compose.runtime.currentComposer, 0) }

    /**
     * Holds no state, so the single shared instance serves every button.
     */
    object OpenOnceLabel : (RowScope, Composer, Int) -> Unit {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composebridge.ComposeBridge.text(
                    "Open once", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                    131070
                )
            }
        }
    }

    object CloseLabel : (RowScope, Composer, Int) -> Unit {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composebridge.ComposeBridge.text(
                    "Close", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                    131070
                )
            }
        }
    }
}
