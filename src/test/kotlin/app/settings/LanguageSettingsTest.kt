package app.settings

import android.content.Context
import android.os.Looper
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.i18n.LocalizedStrings
import app.preferences.AppLanguage
import app.solronix.GagaApplication
import chatlayout.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class LanguageSettingsTest {
    @get:Rule val compose = createComposeRule()

    private val app = ApplicationProvider.getApplicationContext<GagaApplication>()

    private fun viewModel(): SettingsViewModel {
        val c = app.generatedComponent() as AppComponent
        return SettingsViewModel(app, c.chatApiLazy.get(), c.scheduleLazy.get(), c.sessionLazy.get(), c.searchLazy.get(),
            c.contactsLazy.get(), c.apiClientLazy.get(), c.updateCheckerLazy.get())
    }

    @Test
    fun chineseChosenThereIsTheAppLanguageNextStart() {
        val first = viewModel()
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                SettingsTabsContent(LocalizedStrings.english, first, mutableStateOf(first.uiState.value))(PaddingValues())
            }
        }
        compose.onNodeWithText("中文").performClick()
        val next = viewModel()
        repeat(300) { if (next.uiState.value.appLanguage == AppLanguage.CHINESE) return@repeat; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(AppLanguage.CHINESE, next.uiState.value.appLanguage)
        assertEquals("zh", app.getSharedPreferences("gaga_locale", Context.MODE_PRIVATE).getString("lang", null))
    }
}
