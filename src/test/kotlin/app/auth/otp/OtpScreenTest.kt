/*
 * Checks that the one-time-code screen signs a backend test user in with the code mailed to them.
 * The stored session is dropped first, so a session can only reappear through OtpViewModel. The
 * test types a three-digit code to get the format message, clears it, and then enters the mailed
 * code. It then polls until the view model reports authenticated and the user again holds a
 * session with the same id.
 */
package app.auth.otp

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import chatlayout.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import providers.PrivacyAudienceSupplier
import testing.BackendUser
import testing.authRepository
import testing.mailedCode
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class OtpScreenTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theMailedCodeSignsIn() {
        val user = BackendUser()
        val email = user.session!!.email!!
        // With the session gone, the final id check proves that the code, not a leftover session,
        // signed the user in.
        user.session = null
        val viewModel = OtpViewModel(user.authRepository())
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                OtpContent(email, "email", PrivacyAudienceSupplier(3), {}, viewModel)
            }
        }
        // Waits for the screen's email prompt before typing, so input does not land on an
        // unfinished layout.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Check your email")).fetchSemanticsNodes().isNotEmpty() }
        // A malformed code gets the view model's message and sends nothing.
        compose.onNodeWithText("Sign-in link or code").performTextInput("123")
        compose.onNode(hasText("Verify") and hasClickAction()).performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Enter the 6-digit code or paste the sign-in link")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("123")).performTextClearance()
        // Verify is never pressed after this input, so entering a valid code by itself is expected
        // to lead to sign-in.
        compose.onNodeWithText("Sign-in link or code").performTextInput(mailedCode(email, "email"))
        // Idles the main looper on each poll so work the view model posts there actually runs.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.uiState.value.isAuthenticated }
        assertEquals(user.id, user.session?.userId)
    }
}
