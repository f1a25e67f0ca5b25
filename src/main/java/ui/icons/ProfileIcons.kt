package ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Verified
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * Written from profile/ProfileScreenKt.kt (minified material-icons names): R1_2 the PRO badge's star, x0_2 the
 * website's link, J_2 the avatar's verified badge, H_2 the privacy chip's lock; I1_2.a caches the verified badge the profile header builds the first time it draws it.
 */
object R1_2 {
    fun a(): ImageVector = Icons.Filled.Star
}

object x0_2 {
    fun a(): ImageVector = Icons.Filled.Link
}

object J_2 {
    fun a(): ImageVector = Icons.Filled.Verified
}

object H_2 {
    fun a(): ImageVector = Icons.Filled.Lock
}

object I1_2 {
    var a: ImageVector? = null
}
