/*
 * Renders a send button's label as row content, with the wording chosen by a flag fixed at
 * construction.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class SendVideoButtonContent(
    private val showSendVideo: Boolean
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(if (showSendVideo) "Send video" else "Send edited video")
    }
}
