/*
 * A composable function object that draws its text at full row width, suitable as a text button's
 * content.
 */
package app.chat.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Full-width text label for a text button. */
class LabelText(val text: String) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // When the changed flags report nothing new and the composer allows skipping, the earlier
        // output is kept and nothing is redrawn.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Full width lets the label fill the button's row rather than wrap its text.
            val fillWidth = Modifier.Companion.fillMaxWidth(1.0f)
            composebridge.ComposeBridge.text(
                text, fillWidth, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068
            )
        }
    }
}
