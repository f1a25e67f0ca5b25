/*
 * Draws a restore icon for one photo inside a 36 dp square, with a content description naming the
 * photo index.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class RestorePhotoLabel( private val photoIndex: Int ) {
    @Composable
    operator fun invoke() {
        Box( modifier = Modifier.size( 36 . dp ), contentAlignment = Alignment.Center ) {
            // Centred by the box, the 20 dp icon sits 8 dp in from each edge and is tinted with
            // the theme's onPrimary colour.
            Icon(
                imageVector = Icons.Filled.Restore,
                contentDescription = "Restore original photo $photoIndex",
                modifier = Modifier.size( 20 . dp ),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}
