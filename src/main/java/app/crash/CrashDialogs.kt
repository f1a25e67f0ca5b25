/*
 * Holds fixed text composables for the previous-crash notice and its two buttons, the button ones
 * taking a RowScope receiver.
 */
package app.crash

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CrashDialogs {

    val previousCrashNotice: @Composable () -> Unit = { Text("Previous launch crashed") }

    val copyAndDismissButton: @Composable RowScope.() -> Unit = { Text("Copy & dismiss") }

    val dismissButton: @Composable RowScope.() -> Unit = { Text("Dismiss") }
}
