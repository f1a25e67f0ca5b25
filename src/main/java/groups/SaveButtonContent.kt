/*
 * Renders the save button label, with a progress wording while a save is in flight.
 */
package groups

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun SaveButtonContent(isBusy: Boolean) {
    if (isBusy) {
        Text(text = "Saving…")
    } else {
        Text(text = "Save")
    }
}
