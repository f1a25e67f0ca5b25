/*
 * Classifies the current screen width into a WindowSize and provides it through LocalWindowSize to
 * everything inside content.
 */
package E0

import B4.WindowSize
import P4.LocalWindowSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration

/** Provides the window's width class (600/840 dp breakpoints) to the content. */
@Composable
fun b(content: @Composable () -> Unit) {
    val width = LocalConfiguration.current.screenWidthDp
    // A width of 700 dp fails the first test and passes the second, giving MEDIUM.
    val size = if (width < 600) WindowSize.COMPACT else if (width < 840) WindowSize.MEDIUM else WindowSize.EXPANDED
    CompositionLocalProvider(LocalWindowSize provides size, content = content)
}
