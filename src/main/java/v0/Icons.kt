package v0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.ui.graphics.vector.ImageVector

/** Written from profile/ProfileScreenKt.kt (minified material-icons names): k_2 the secondary chevron, x_2 the muted speaker. */
object k_2 {
    fun a(): ImageVector = Icons.Filled.ChevronRight
}

object x_2 {
    fun a(): ImageVector = Icons.AutoMirrored.Filled.VolumeOff
}
