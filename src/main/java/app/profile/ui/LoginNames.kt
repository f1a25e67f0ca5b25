package app.profile.ui

import android.net.Uri
import app.friends.DefaultAuthRepository
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.update

// The sign-in view model and its state under the names the first-commit sign-in pieces give them.
typealias ExternalWalletViewModel = app.auth.login.LoginViewModel
typealias LiftHelper = app.auth.login.LoginUiState

/** The signed-in user's id, as the profile callbacks (InputChangeReference kind 2) read it. */
internal fun app.session.SessionStorage.token() = userId()

/** The recovery form's Send recovery email: mails the reset link and code to [email]. */
suspend fun sendRecoveryEmail(viewModel: ExternalWalletViewModel, email: String) {
    val result = viewModel.authRepository.sendPasswordResetEmail(email.trim())
    viewModel.state.update {
        it.copy(isLoading = false, pendingMessage = if (result is LoadState.Success) "We emailed a reset link to ${email.trim()}" else null,
            error = (result as? LoadState.Failure)?.let { failure -> ErrorMapper.toMessage(failure.error) })
    }
}

/** The recovery form's Reset password: the link's access token, or the mailed code verified for [email], sets [password]. */
suspend fun CleanerRegistry(viewModel: ExternalWalletViewModel, email: String, inputForResetEmailPassword: String, password: String) {
    val proof = inputForResetEmailPassword.trim()
    val token = runCatching { Uri.parse(proof.replace('#', '?')).getQueryParameter("access_token") }.getOrNull()
    // A mailed code is verified, the password set and every session signed out by CompleteRecoveryContinuation.
    val result = if (token != null) viewModel.authRepository.updateMedia(token, password)
        else app.friends.CompleteRecoveryContinuation(password, email.trim(), proof, viewModel.authRepository as DefaultAuthRepository)()
    viewModel.state.update {
        it.copy(isLoading = false, pendingMessage = if (result is LoadState.Success) "Password updated. Sign in with your new password." else null,
            error = (result as? LoadState.Failure)?.let { failure -> ErrorMapper.toMessage(failure.error) })
    }
}
