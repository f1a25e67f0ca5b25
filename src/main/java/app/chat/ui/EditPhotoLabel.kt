/*
 * Draws a filled edit icon tinted with the theme's onPrimary colour inside a 36 dp square; its
 * content description carries the photo index so accessibility services can tell photos apart.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Edit icon for a photo, centred in a fixed-size box.
 */
internal class EditPhotoLabel( private val photoIndex: Int ) {
    @Composable
    operator fun invoke() {
        Box( modifier = Modifier.size( 36 . dp ), contentAlignment = Alignment.Center ) {
            // The 20 dp icon is centred, leaving 8 dp on each side of the 36 dp box.
            Icon(
                imageVector = Icons.Filled.Edit,
                contentDescription = "Edit photo $photoIndex",
                modifier = Modifier.size( 20 . dp ),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}
