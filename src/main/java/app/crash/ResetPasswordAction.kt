package app.crash

import recovery.ResetPasswordViewModel

// The reset screen's call form of ScreenAction kind 1 (ScreenAction.kt stays out until its other
// kinds' members exist): submits the token, a null one as an empty string.
fun ScreenAction(index: Int, viewModel: ResetPasswordViewModel, email: String?): () -> Unit =
    { viewModel.submitPasswordReset(email.orEmpty()) }
