/*
 * Exposes Material's filled Image icon through one shared holder object.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image

object AppIcons {
    val Image = Icons.Filled.Image
}
