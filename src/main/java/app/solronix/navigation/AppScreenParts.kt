package app.solronix.navigation

import androidx.compose.runtime.Composable

/** The reset screen of the recovery package, under the form AppScreen calls. */
@Composable
fun ResetPasswordRoute(onDismiss: () -> Unit, onDone: () -> Unit) = recovery.ResetPasswordRoute(onDone = onDone, onCancel = onDismiss)
