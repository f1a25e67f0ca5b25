package app.settings

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.i18n.LocalizedStrings
import app.solronix.GagaApplication
import chatlayout.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class SettingsHomeTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun searchNarrowsTheHomeAndARowOpensItsRoute() {
        val app = ApplicationProvider.getApplicationContext<GagaApplication>()
        val c = app.generatedComponent() as AppComponent
        val viewModel = SettingsViewModel(app, c.chatApiLazy.get(), c.scheduleLazy.get(), c.sessionLazy.get(), c.searchLazy.get(),
            c.contactsLazy.get(), c.apiClientLazy.get(), c.updateCheckerLazy.get())
        var opened: String? = null
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                SettingsScreen({}, {}, { opened = it }, null, viewModel)
            }
        }
        val strings = LocalizedStrings.english
        compose.onNode(hasSetTextAction()).performTextInput(strings.blockedUsersTitle)
        compose.onNodeWithText("2 RESULTS").assertExists()
        compose.onNodeWithText(strings.appearanceTitle).assertDoesNotExist()
        compose.onNodeWithText(strings.blockedUsersSubtitle).performClick()
        assertEquals("settings/blocked", opened)
    }
}
