package app.crash

import recovery.ResetPasswordViewModel

// ScreenAction as the reset screen calls it, with its own argument names (kind 1 submits the token).
fun ScreenAction(index: Int, viewModel: ResetPasswordViewModel, email: String?): () -> Unit =
    ScreenAction(kind = index, first = viewModel, second = email)
