/*
 * Holds the fixed text for the recovery screen's title and buttons as composable lambdas; the
 * button labels take RowScope receivers so they fit button content slots.
 */
package app.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object RecoverComposables {
    val recoverTitle: @Composable () -> Unit = { Text("Recover your account") }
    val closeButton: @Composable RowScope.() -> Unit = { Text("Close") }
    val sendRecoveryButton: @Composable RowScope.() -> Unit = { Text("Send recovery email") }
    val resetPasswordButton: @Composable RowScope.() -> Unit = { Text("Reset password") }
}
