package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * Written from profile/ProfileCoverComposables.kt: the icon holders its slots draw, each asked for its vector.
 */

/** The close icon of the profile's photo and video viewers. */
object ActiveCallScreenKt {
    fun imageVector(): ImageVector = Icons.Filled.Close
}

/** The camera icon of the change-cover and change-photo buttons. */
object ErrorHandlerApi {
    fun imageVector(): ImageVector = Icons.Filled.CameraAlt
}

/** The settings icon of the profile's top bar. */
object ResponseLanguageSetter {
    fun imageVector(): ImageVector = Icons.Filled.Settings
}
