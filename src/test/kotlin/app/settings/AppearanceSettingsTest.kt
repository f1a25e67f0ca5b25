package app.settings

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.preferences.ThemeMode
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
class AppearanceSettingsTest {
    @get:Rule val compose = createComposeRule()

    private fun viewModel(): SettingsViewModel {
        val app = ApplicationProvider.getApplicationContext<GagaApplication>()
        val c = app.generatedComponent() as AppComponent
        return SettingsViewModel(app, c.chatApiLazy.get(), c.scheduleLazy.get(), c.sessionLazy.get(), c.searchLazy.get(),
            c.contactsLazy.get(), c.apiClientLazy.get(), c.updateCheckerLazy.get())
    }

    @Test
    fun darkThemePickedThereIsSelectedWhenTheScreenOpensAgain() {
        val first = viewModel()
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                AppearanceScreenContent(first, mutableStateOf(first.uiState.value), PaddingValues())
            }
        }
        compose.onNodeWithText("Dark").performClick()
        val next = viewModel()
        repeat(300) { if (next.uiState.value.themeMode == ThemeMode.DARK) return@repeat; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(ThemeMode.DARK, next.uiState.value.themeMode)
    }
}
