package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** TitleContent's add-a-photo icon: built on its first draw and kept here for the next. */
object AddAPhotoIcon {
    @JvmField
    var imageVector: ImageVector? = null
}
