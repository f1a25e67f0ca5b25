package app.solronix.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.i18n.GagaStrings
import app.i18n.LocalStrings
import app.settings.AppearanceScreenContent
import app.settings.SettingsScreen
import app.settings.SettingsTabsContent
import app.settings.SettingsUiState
import app.settings.SettingsViewModel
import app.solronix.ui.ProfileHeader
import app.ui.window.ScopeHolder

/** The settings area of AppNavigationDispatcher kind 2: the settings routes (settings/edit-profile is the groups area's). */
fun NavGraphBuilder.settingsRoutes(navController: NavHostController) {
    // One holder for settings and settings/delete-account, as the dispatcher shares it.
    val settingsHolder = ScopeHolder { }
    val back: () -> Unit = { navController.popBackStack() }
    composable(route = "settings") { entry ->
        // The home names two rows by key; every other row by its route.
        SettingsScreen(back, { navController.navigate("settings/edit-profile") }, { route ->
            navController.navigate(when (route) { "saved_messages" -> "settings/saved-messages"; "delete_account" -> "settings/delete-account"; else -> route })
        }, settingsHolder, hiltViewModel())
    }
    composable(route = "settings/appearance") { entry ->
        SettingsPage({ it.appearanceTitle }, back) { vm, state, padding -> AppearanceScreenContent(vm, state, padding) }
    }
    composable(route = "settings/language") { entry ->
        val strings = LocalStrings.current
        SettingsPage({ it.languageTitle }, back) { vm, state, padding -> SettingsTabsContent(strings, vm, state)(padding) }
    }
}

/** A settings sub-screen: a titled scaffold over a body given the settings view model and its state. */
@Composable
private fun SettingsPage(
    title: (GagaStrings) -> String,
    onBack: () -> Unit,
    body: @Composable (SettingsViewModel, MutableState<SettingsUiState>, PaddingValues) -> Unit,
) {
    val viewModel: SettingsViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val state = remember { mutableStateOf(uiState) }
    state.value = uiState
    ProfileHeader(title = title(LocalStrings.current), onBack = onBack) { padding -> body(viewModel, state, padding) }
}
