/*
 * Covers both password-reset paths against the backend. In the first, a recovery code is verified
 * into an access token, which is parked in PasswordRecovery.pendingToken for ResetPasswordRoute;
 * its form refuses a short password before accepting a valid one. In the second, LoginViewModel's
 * recovery form sends the mail and SubmitResetAction applies the mailed code. Both end by signing
 * in with the new password, and the first also checks that the old refresh token no longer works.
 * A last test checks the show-password toggle of the reset form.
 */
package recovery

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.runtime.mutableStateOf
import app.auth.login.LoginUiState
import app.auth.login.LoginViewModel
import app.load.state.LoadState
import app.profile.ui.SubmitResetAction
import app.profile.ui.sendRecoveryEmail
import app.solronix.core.network.auth.SupabaseAuthApi
import chatlayout.ChatLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.BackendUser
import testing.authRepository
import testing.mailedCode
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PasswordRecoveryTest {
    /**
     * Compose rule shared by the class's three tests.
     */
    @get:Rule val compose = createComposeRule()

    @Test
    fun theRecoveryLinkTokenSetsANewPassword() {
        val user = BackendUser()
        val email = user.session!!.email!!
        // Kept to prove after the reset that the earlier session was revoked.
        val before = user.session!!.refreshToken
        // Cleared so the repository below starts signed out, as a user asking for a reset would
        // be.
        user.session = null
        val repository = user.authRepository()
        assertTrue(runBlocking { repository.sendPasswordResetEmail(email) } is LoadState.Success)
        // The mailed link's return (type=recovery) parks its access token, as AppViewModel does.
        PasswordRecovery.pendingToken.value =
            runBlocking { SupabaseAuthApi(user.client, user.config).verifyRecovery(email, mailedCode(email, "recovery")) }.accessToken
        var done = false
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                // Its first callback sets done, which marks the finished reset.
                ResetPasswordRoute({ done = true }, {}, ResetPasswordViewModel(repository))
            }
        }
        // A too-short password is refused before the server is asked, and the token stays usable.
        fun submit(password: String) {
            listOf("New password", "Confirm password").forEach {
                compose.onNodeWithText(it).performTextClearance()
                compose.onNodeWithText(it).performTextInput(password)
            }
            compose.onNode(hasText("Set new password") and hasClickAction()).performClick()
        }
        // Three characters, below the 8-character minimum the message names.
        submit("abc")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Use at least 8 characters")).fetchSemanticsNodes().isNotEmpty() }
        submit("newsecret1")
        // Drains the main looper on each poll so view-model work on Main can run and call the done
        // callback.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done }
        // The new password signs in, so the reset reached the server.
        assertTrue(runBlocking { repository.retryUpload(email, "newsecret1") } is LoadState.Success)
        // The reset signs every session of the account out.
        assertTrue(runCatching { runBlocking { SupabaseAuthApi(user.client, user.config).refresh(before) } }.isFailure)
    }

    @Test
    fun theSignInPagesRecoveryFormMailsACodeThatSetsANewPassword() {
        val user = BackendUser()
        val email = user.session!!.email!!
        user.session = null
        val repository = user.authRepository()
        val viewModel = LoginViewModel(repository)
        fun waitForReply(): LoginUiState {
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); !viewModel.state.value.isLoading }
            return viewModel.state.value
        }
        // The recovery form's send (LoginScreenContent), then its Reset password (SubmitResetAction) with the mailed code.
        runBlocking { sendRecoveryEmail(viewModel, email) }
        assertEquals("We emailed a reset link to $email", viewModel.state.value.pendingMessage)
        val password = mutableStateOf("newsecret1")
        // The same state is passed as new and confirm password so they match; the action is
        // invoked directly.
        SubmitResetAction(viewModel, mutableStateOf(email), mutableStateOf(mailedCode(email, "recovery")), password, password)()
        // waitForReply polls, draining the main looper, until isLoading clears, then returns the
        // state.
        assertEquals("Password updated. Sign in with your new password.", waitForReply().pendingMessage)
        assertTrue(runBlocking { repository.retryUpload(email, "newsecret1") } is LoadState.Success)
    }

    @Test
    fun theNewPasswordShowsOnItsShowPasswordButton() {
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                ResetPasswordRoute({}, {}, ResetPasswordViewModel(BackendUser().authRepository()))
            }
        }
        compose.onNodeWithText("New password").performTextInput("newsecret1")
        // Hidden at first: no node shows the typed text.
        compose.onAllNodes(hasText("newsecret1")).assertCountEquals(0)
        // Takes the first toggle in node order; afterwards exactly one field still offers Show,
        // since only one "Hide password" exists.
        compose.onAllNodesWithContentDescription("Show password")[0].performClick()
        compose.onNodeWithText("newsecret1").assertExists()
        compose.onAllNodesWithContentDescription("Hide password").assertCountEquals(1)
    }
}
