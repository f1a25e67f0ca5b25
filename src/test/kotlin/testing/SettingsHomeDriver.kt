package testing

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import app.preferences.OnboardingPreferences
import app.solronix.MainActivity
import kotlinx.coroutines.runBlocking

/** The running app (MainActivity) signed in as a new user on the settings home (the Me tab), and the steps the settings tests take there. */
class SettingsHomeDriver(private val compose: ComposeTestRule) {
    fun has(m: SemanticsMatcher) = compose.onAllNodes(m).fetchSemanticsNodes().isNotEmpty()
    private val home = hasContentDescription("Search settings")
    fun tap(text: String) = check(until { has(hasText(text)) }) { text }.also { compose.onAllNodes(hasText(text)).onFirst().performClick() }
    /** Opens the home's row with this subtitle through the search, as a user finds it. */
    fun open(subtitle: String) {
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(subtitle.take(12))
        tap(subtitle)
        check(until { !has(home) && has(hasContentDescription("Back")) }) { subtitle }
    }
    fun back() = Espresso.pressBackUnconditionally().also { check(until { has(home) }) }

    fun signedIn(block: (ActivityScenario<MainActivity>) -> Unit) {
        AndroidKeyStoreStandIn.install()
        val user = BackendUser()
        val s = user.session!!
        runBlocking { OnboardingPreferences(app()).complete(user.id); appComponent().chatApiLazy.get().adoptSession(s.accessToken, s.refreshToken, 3600) }
        ActivityScenario.launch(MainActivity::class.java).use { tap("Me"); block(it) }
    }
}
