/*
 * Renders a fixed text label centred in a Box; the composable lambda object keeps the string it
 * shows in `text`.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

private class ContactCardContent(
    val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke(
    ) {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            Text(text)
        }
    }
}
