package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The icons the app builds by hand on first use, cached here (TextLambda's edit-note icon). */
object FilledIcons {
    @JvmField
    var editNote: ImageVector? = null
}
