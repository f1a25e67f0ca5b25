/*
 * Registers the second group of settings destinations on the graph builder, one `composable` per
 * route, each building its page from a Hilt view model or a route-body object and wiring its
 * callbacks to `navController`. Every page shares one `back` lambda that pops the back stack, so
 * it returns to whichever page opened it. Some pages cross-link: troubleshoot opens permissions
 * and help, About opens the update page, and devices opens security. `CenterPage` is a helper for
 * Settings Center pages: it gets the view model, collects its state with the lifecycle and passes
 * both, with the scaffold padding, to the page body under a titled header.
 */
package app.solronix.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.settings.aiAssistantScreen
import app.settings.backupRestoreScreen
import app.settings.dailyRoutinesScreen
import app.settings.multiDeviceSyncScreen
import app.settings.settingsCenter
import app.settings.DispatchingContent
import app.settings.ScreenHeaderContent
import app.settings.messageSnackbar
import app.chat.presentation.ActionDispatchLambda
import app.settings.AppUpdateViewModel
import app.settings.HelpPage
import app.solronix.ui2.supportRoute
import support.ContactSupportPage
import app.settings.PermissionsPage
import app.settings.SettingsCenterState
import app.solronix.ui2.MultiScreenContent
import app.settings.BusinessScreen
import app.chat.ui.UriDispatchAction
import app.settings.DeliveryScreen
import app.chat.ui.ActionSwitchLambda
import app.solronix.ui2.ComposableRouteLambda
import app.settings.SettingsCenterViewModel
import app.solronix.ui.ProfileHeader
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import app.ui.compose.RouteDispatcher
import app.ui.route.OtpScreenRoute
import app.settings.mutableCopy
import app.settings.SettingsContent
import app.settings.AccessibilityPage
import app.settings.GettingStartedPage
import app.i18n.LocalStrings
import androidx.compose.runtime.getValue

/** Settings, part 2 (AppNavigationDispatcher kind 2): updates, saved messages, diagnostics, backup, about, help and the rest. */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.settings2Routes(navController: NavHostController) {
    // `popBackStack` returns whether anything was popped; the lambda drops that result so it fits
    // the `() -> Unit` callbacks every page takes.
    val back: () -> Unit = { navController.popBackStack() }
    composable(route = "settings/app-update") { entry ->
        val viewModel: AppUpdateViewModel = hiltViewModel()
        // `remember(viewModel)` keeps one dispatcher per view model, so recomposition reuses it; a
        // new back-stack entry with a new view model gets a fresh one.
        remember(viewModel) { ActionDispatchLambda(back, 0, 2, viewModel) }(currentComposer, 0)
    }
    // A saved message's row opens its chat (RouteDispatcher kind 3).
    composable(route = "settings/saved-messages", content = OtpScreenRoute(navController, RouteDispatcher(navController, 3)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
    // Both extra callbacks go to routes registered further down this same builder,
    // settings/permissions and settings/help.
    composable(route = "settings/troubleshoot") { entry ->
        MultiScreenContent(back, { navController.navigate("settings/permissions") }, { navController.navigate("settings/help") }, hiltViewModel<SettingsCenterViewModel>(), 0, 2)(currentComposer, 0)
    }
    composable(route = "settings/backup") { entry ->
        backupRestoreScreen(back, hiltViewModel())
    }
    // The "coming soon" pages: a notify-me switch each (comingSoon.business/premium/delivery.notify).
    composable(route = "settings/business") { entry ->
        BusinessScreen(back, hiltViewModel())
    }
    // `hiltViewModel` inside a `composable` is scoped to that back-stack entry, so each of these
    // pages gets its own `SettingsCenterViewModel` instance even though several ask for the same
    // type.
    composable(route = "settings/premium") { entry ->
        UriDispatchAction(0, 2, back, hiltViewModel<SettingsCenterViewModel>()).invoke(currentComposer, 0)
    }
    composable(route = "settings/delivery") { entry ->
        DeliveryScreen(back, hiltViewModel())
    }
    // DispatchingContent case 0: the search page; case 1: the About page (ClipboardLabels.bindAction).
    composable(route = "settings/search") { entry ->
        DispatchingContent(0, 0, back, hiltViewModel<SettingsCenterViewModel>())(currentComposer, 0)
    }
    composable(route = "settings/ai") { entry ->
        aiAssistantScreen(back, hiltViewModel())
    }
    // About's extra callback opens settings/app-update, the first route in this builder, so the
    // update checker is reachable from the About page.
    composable(route = "settings/about") { entry -> DispatchingContent(0, 1, back, { navController.navigate("settings/app-update") })(currentComposer, 0) }
    // ui2's supportRoute: Help & support (support.SupportScreen), its FAQs (HelpPage) and contact page.
    composable(route = "settings/help", content = supportRoute(navController))
    // The FAQ and contact routes sit outside the settings/ prefix because the support screen from
    // `supportRoute` navigates to them by these exact names.
    composable(route = "support/faq") { entry -> HelpPage(back) }
    composable(route = "support/contact") { entry -> ContactSupportPage(back) }
    composable(route = "settings/permissions") { entry -> PermissionsPage(back) }
    composable(route = "settings/widgets") { entry ->
        ActionSwitchLambda(0, 1, back, hiltViewModel<SettingsCenterViewModel>())(currentComposer, 0)
    }
    composable(route = "settings/routines") { entry ->
        dailyRoutinesScreen(back, hiltViewModel())
    }
    // Route bodies like this one take the `AnimatedContentScope` (`this`) and the back-stack entry
    // along with the composer, unlike the plain page functions, which get only callbacks.
    composable(route = "settings/dashboard") { entry -> ComposableRouteLambda(navController, 1)(this, entry, currentComposer, 0) }
    // The settings home's "GaGa Safe & location" (settingsCenter: safeLocationScreen, restarting through ui2/ScreenContent mode 1):
    // its permission row opens settings/permissions.
    composable(route = "settings/safe") { entry ->
        settingsCenter(back, { navController.navigate("settings/permissions") }, hiltViewModel(), currentComposer, 0)
    }
    composable(route = "settings/calls") { entry -> ScreenHeaderContent(back, hiltViewModel(), 0)(currentComposer, 0) }
    // Multi-device & sync: its devices rows open the security page, where the account's sessions are.
    composable(route = "settings/devices") { entry ->
        multiDeviceSyncScreen(back, { navController.navigate("settings/security") }, hiltViewModel())
    }
    // These two pages get only the back callback; they have no view model or onward links.
    composable(route = "settings/accessibility") { entry -> AccessibilityPage(back) }
    composable(route = "settings/getting-started") { entry -> GettingStartedPage(back) }
}

/** A Settings Center page: a titled scaffold over a body given the view model and its state. */
@Composable
internal fun CenterPage(title: String, onBack: () -> Unit, body: @Composable (SettingsCenterViewModel, State<SettingsCenterState>, PaddingValues) -> Unit) {
    // The view model comes from the nearest back-stack entry, so every `CenterPage` on the same
    // route shares one instance.
    val viewModel: SettingsCenterViewModel = hiltViewModel()
    // `collectAsStateWithLifecycle` stops collecting while the lifecycle is below STARTED; the
    // `State` itself is passed on, so the body reads `.value` and recomposes on each change.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // The view model supplies the snackbar host, so its messages appear under this page's header.
    ProfileHeader(title = title, onBack = onBack, snackbarHostState = viewModel.messageSnackbar()) { padding -> body(viewModel, state, padding) }
}
