package app.solronix.ui2

import androidx.compose.ui.graphics.vector.ImageVector

/** Written from its caller (AmountDisplayContent): an icon and its colour (a packed Color value), tinted over the surface. */
class TintedIcon(@JvmField val icon: ImageVector, @JvmField val color: Long)
