package app.profile.ui

import app.ui.material.Text
import app.ui.layout.RowScope
import app.ui.platform.Composable

object RecoverComposables {
    val recoverTitle: @Composable () -> Unit = { Text("Recover your account") }
    /**
     * Button bodies take a RowScope receiver so they can be passed directly as button content.
     */
    val closeButton: @Composable RowScope.() -> Unit = { Text("Close") }
    val sendRecoveryButton: @Composable RowScope.() -> Unit = { Text("Send recovery email") }
    val resetPasswordButton: @Composable RowScope.() -> Unit = { Text("Reset password") }
}
