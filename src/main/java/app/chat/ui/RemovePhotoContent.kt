/*
 * Draws a small, centred close icon tinted with the theme's onPrimary colour, whose accessibility
 * label carries the photo number, so photoIndex 3 gives "Remove photo 3".
 */
package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Remove icon whose content description names the photo number. */
class RemovePhotoContent(val photoIndex: Int) {

    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // The number appears in the label exactly as given, so whether photos are counted from
            // 0 or from 1 depends on the value the caller passes in.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Remove photo $photoIndex",
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        }
    }
}
