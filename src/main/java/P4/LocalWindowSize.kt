/*
 * Window width class for composables, COMPACT where no provider sets one.
 */
package P4

import B4.WindowSize
import androidx.compose.runtime.staticCompositionLocalOf

val LocalWindowSize = staticCompositionLocalOf { WindowSize.COMPACT }
