package app.solronix.navigation

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.solronix.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AndroidKeyStoreStandIn
import testing.BackendUser
import testing.appComponent
import testing.until
import testing.useStandIn

@RunWith(RobolectricTestRunner::class)
class AppScreenTest {
    companion object { @JvmStatic @BeforeClass fun standIn() = useStandIn() }
    @get:Rule val compose = createEmptyComposeRule()

    private fun has(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aUserWhoSignsInAfterAnotherSignedOutGetsAnEmptyOnboardingForm() {
        AndroidKeyStoreStandIn.install()
        val accounts = appComponent().chatApiLazy.get()
        fun signIn(user: BackendUser) = runBlocking { user.session!!.run { accounts.adoptSession(accessToken, refreshToken, 3600) } }
        signIn(BackendUser())
        ActivityScenario.launch(MainActivity::class.java).use {
            check(until { has("Set up your profile") })
            compose.onNodeWithText("Display name").performTextInput("Ada")
            check(until { has("Ada") })
            runBlocking { accounts.saveMeta() }
            check(until { !has("Set up your profile") })
            signIn(BackendUser())
            check(until { has("Set up your profile") })
            compose.onNodeWithText("Ada").assertDoesNotExist()
        }
    }
}
