/*
 * Drives the registration screen end to end under Robolectric. It taps Sign up on an empty form
 * and expects the name and email validation messages. It then fills all four fields and submits
 * through the keyboard action on the last one. Because the view model runs over
 * user.authRepository(), the sign-up reaches the backend at BackendStandIn.url and the new session
 * lands in user.session, which the final assertions read.
 */
package register

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import chatlayout.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.BackendUser
import testing.authRepository
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RegisterScreenTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun emptyFormShowsItsMessagesThenTheFilledFormSignsUp() {
        val user = BackendUser()
        // BackendUser's constructor already signed up and stored another account, so clearing it
        // means any session afterwards can only come from this screen.
        user.session = null
        var signedUp = false
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                RegisterScreen({ signedUp = true }, {}, { _, _ -> }, RegisterViewModel(user.authRepository()))
            }
        }
        // The click-action matcher keeps a non-clickable node with the same text, such as a
        // heading, from being picked.
        compose.onNode(hasText("Sign up") and hasClickAction()).performClick()
        compose.onNodeWithText("Enter your name").assertExists()
        compose.onNodeWithText("Email address is required").assertExists()
        // nanoTime keeps the address distinct between runs against the same backend.
        val email = "reg${System.nanoTime()}@example.com"
        compose.onNodeWithText("Name").performTextInput("Ada")
        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Password").performTextInput("secret123")
        compose.onNodeWithText("Confirm password").performTextInput("secret123")
        // The keyboard's Done on the last field signs up as the button does.
        compose.onNodeWithText("Confirm password").performImeAction()
        // Each poll idles Robolectric's paused main looper so posted main-thread work can run;
        // waitUntil fails the test if signedUp is still false after 10,000 ms.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); signedUp }
        assertEquals(email, user.session?.email)
        assertEquals("Ada", user.session?.displayName)
    }
}
