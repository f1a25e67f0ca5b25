package testing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.preferences.SettingsPreferences
import app.solronix.core.network.rest.SupabaseRestApi
import app.settings.SettingsViewModel
import app.settings.SettingsUiState
import app.settings.SettingsCenterState
import app.settings.SettingsCenterViewModel
import app.solronix.GagaApplication
import chatlayout.ChatLayout
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import theme.AppTheme

/** The app's component under Robolectric. */
fun appComponent(): AppComponent = ApplicationProvider.getApplicationContext<GagaApplication>().generatedComponent() as AppComponent

/** A settings view model as ViewModelMap builds it; with [user], its account, preferences and REST calls are that user's. */
fun settingsViewModel(user: BackendUser? = null): SettingsViewModel {
    val c = appComponent()
    val app = ApplicationProvider.getApplicationContext<GagaApplication>()
    val rest = user?.let { SupabaseRestApi(it.client, it.config, it.store) } ?: c.apiClientLazy.get()
    return SettingsViewModel(app, user?.authRepository() ?: c.chatApiLazy.get(), c.scheduleLazy.get(),
        user?.let { SettingsPreferences(app, it.store, rest) } ?: c.sessionLazy.get(), c.searchLazy.get(), c.contactsLazy.get(), rest, c.updateCheckerLazy.get())
}

/** Inserts a row into [table] on the stand-in as this user (JSON object text). */
fun BackendUser.insertRow(table: String, json: String) = runBlocking {
    client.post(BackendStandIn.url + "/rest/v1/" + table) { contentType(ContentType.Application.Json); setBody(json) }
}

/** Shows [content] in the app's light English theme, as the settings screens are composed in tests. */
fun ComposeContentTestRule.setThemed(content: @Composable () -> Unit) =
    setContent { AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT, content = content) }

/** Shows a Settings Center page over a new view model, in the theme. Its store is one DataStore per process: one such test per class (a JVM each). */
fun ComposeContentTestRule.setCenterPage(page: @Composable (SettingsCenterViewModel, State<SettingsCenterState>) -> Unit) {
    val vm = settingsCenterViewModel()
    setThemed { page(vm, vm.uiState.collectAsState()) }
}

/** The Settings Center's stored [key] as the next view model reads it (null if never stored). */
fun storedCenterValue(key: String): Any? {
    val next = settingsCenterViewModel()
    until(5) { next.uiState.value.let { key in it.toggles || key in it.choices } }
    return next.uiState.value.let { it.toggles[key] ?: it.choices[key] }
}

/** Shows a settings page over a new settings view model (as [user]) in the theme, its state kept as the routes keep it. */
fun ComposeContentTestRule.setSettingsPage(user: BackendUser? = null, page: @Composable (SettingsViewModel, MutableState<SettingsUiState>) -> Unit) {
    val vm = settingsViewModel(user)
    setThemed {
        val state = remember { mutableStateOf(vm.uiState.value) }
        state.value = vm.uiState.collectAsState().value
        page(vm, state)
    }
}

/** Whether the settings as the page's next opening reads them (a new view model, as [user]) come to satisfy [done]. */
fun reopenedSettings(user: BackendUser? = null, done: (SettingsUiState) -> Boolean): Boolean {
    val next = settingsViewModel(user)
    return until(60) { done(next.uiState.value) }
}
