package app.profile.ui

object RecoverComposables {
    val recoverTitle: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.material3.Text("Recover your account") }
    /**
     * Button bodies take a RowScope receiver so they can be passed directly as button content.
     */
    val closeButton: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("Close") }
    val sendRecoveryButton: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("Send recovery email") }
    val resetPasswordButton: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("Reset password") }
}
