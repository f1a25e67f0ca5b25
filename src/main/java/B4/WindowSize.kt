package B4

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Width class of the window, with the least height of the bottom bar for it. */
enum class WindowSize(val navBarHeight: Dp) { COMPACT(64.dp), MEDIUM(72.dp), EXPANDED(80.dp) }
