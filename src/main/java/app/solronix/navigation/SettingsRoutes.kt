package app.solronix.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.calls2.ActionButtonContent
import app.calls2.CallRouteContent
import app.chat.presentation.ActionDispatchLambda
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.i18n.GagaStrings
import app.i18n.LocalStrings
import android.app.KeyguardManager
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.platform.LocalContext
import app.settings.MenuItemsContent
import app.solronix.ui2.ComposableRouteLambda
import groups.FriendNavBuilder
import app.settings.peopleContactsScreen
import app.settings.AppLockContent
import app.settings.RevokeSessionsContent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.settings.NotificationInbox
import androidx.compose.material3.SnackbarHostState
import app.settings.AntiSpamScreen
import app.settings.NotificationSettingsPage
import app.settings.DeleteAccountContent
import app.settings.DeleteAccountCollector
import app.settings.DeleteAccountContent2
import app.settings.ConfirmDialogContent
import app.settings.AppearanceScreenContent
import app.settings.PasswordFieldsContent
import app.settings.SettingsGroupContent4
import app.settings.changePassword
import app.settings.SettingsScreen
import app.settings.BlockedUsersScreen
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
    // ComposableRouteLambda (the route table's SettingsAppearanceRoute) kind 2: ClipboardLabels.ClipboardScreen, the appearance page.
    composable(route = "settings/appearance") { entry -> ComposableRouteLambda(navController, 2)(this, entry, currentComposer, 0) }
    composable(route = "settings/security") { entry ->
        val context = LocalContext.current
        val supported = remember { context.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true }
        val appLock = remember { mutableStateOf<Boolean?>(null) }
        val changeOpen = remember { mutableStateOf(false) }
        val sessionsOpen = remember { mutableStateOf(false) }
        SettingsPage({ it.securityTitle }, back) { vm, state, padding ->
            val stored by vm.settingsPreferences.featureFlag.collectAsStateWithLifecycle<Boolean?>(null)
            appLock.value = stored
            AppLockContent(supported, context, vm, appLock, changeOpen, sessionsOpen)(padding)
            if (changeOpen.value) ChangePasswordDialog(vm, state) { changeOpen.value = false }
            if (sessionsOpen.value) SessionsDialog(vm, state) { sessionsOpen.value = false }
        }
    }
    // ToggleRowContent restarts it: the page under the holder it shares with the home.
    composable(route = "settings/delete-account") { entry -> app.settings.ClipboardLabels.settingsScreen(back, settingsHolder, hiltViewModel()) }
    composable(route = "settings/notifications-inbox") { entry ->
        // A notification opens its chat (chat_id in its data) or, by its type, the requests, people, tasks or calls.
        // settings.NotificationInboxScreen.render (restart: ScreenContentLambda kind 1); its gear opens settings/notifications.
        settings.render(back, remember(navController) { notifications.notificationDispatcher(navController) },
            { navController.navigate("settings/notifications") }, hiltViewModel(), currentComposer, 0)
    }
    composable(route = "settings/notifications") { entry ->
        val viewModel: SettingsViewModel = hiltViewModel()
        remember(viewModel) { ActionDispatchLambda(back, 0, 3, viewModel) }(currentComposer, 0)
    }
    // ListContentLambda kind 1: ClipboardLabels.LabelsScreen, the privacy page, whose back is RouteCallback kind 1.
    composable(route = "settings/privacy") { entry -> app.solronix.ui2.ListContentLambda(navController, 1)(this, entry, currentComposer, 0) }
    // ui2's settingsEntryRoute: Data & storage (settings.SettingsEntryScreen), whose rows open the network and chats pages.
    composable(route = "settings/storage", content = app.solronix.ui2.settingsEntryRoute(navController))
    composable(route = "settings/chats") { entry ->
        MenuItemsContent(back, { navController.navigate("settings/privacy") }, { navController.navigate("settings/storage") }, { navController.navigate("settings/appearance") }, hiltViewModel(), 0)(currentComposer, 0)
    }
    composable(route = "settings/people-contacts") { entry ->
        peopleContactsScreen(back, { navController.navigate("settings/blocked") }, hiltViewModel())
    }
    composable(route = "settings/trust") { entry ->
        AntiSpamScreen(back, { navController.navigate("settings/blocked") }, hiltViewModel())
    }
    // FriendNavBuilder's third kind: networkPerformanceScreen, whose storage row opens the storage page and battery guidance the permissions page.
    composable(route = "settings/network") { entry -> FriendNavBuilder(navController, 2)(this, entry, currentComposer, 0) }
    composable(route = "settings/blocked") { entry -> BlockedUsersScreen(back) }
    composable(route = "settings/language") { entry ->
        val strings = LocalStrings.current
        SettingsPage({ it.languageTitle }, back) { vm, state, padding -> SettingsTabsContent(strings, vm, state)(padding) }
    }
}

/** A settings sub-screen: a titled scaffold over a body given the settings view model and its state. */
@Composable
internal fun SettingsPage(
    title: (GagaStrings) -> String,
    onBack: () -> Unit,
    snackbarHostState: SnackbarHostState? = null,
    body: @Composable (SettingsViewModel, MutableState<SettingsUiState>, PaddingValues) -> Unit,
) {
    val viewModel: SettingsViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val state = remember { mutableStateOf(uiState) }
    state.value = uiState
    ProfileHeader(title = title(LocalStrings.current), onBack = onBack, snackbarHostState = snackbarHostState) { padding -> body(viewModel, state, padding) }
}

/** The change-password dialog around the first commit's PasswordFieldsContent. */
@Composable
private fun ChangePasswordDialog(vm: SettingsViewModel, state: MutableState<SettingsUiState>, onDismiss: () -> Unit) {
    val current = remember { mutableStateOf("") }
    val new = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Change password") },
        text = { Column { PasswordFieldsContent(state, current, new, confirm); state.value.message?.let { Text(it) } } },
        confirmButton = { TextButton(onClick = { vm.changePassword(current.value, new.value, confirm.value) }, enabled = !state.value.isSaving) { SettingsGroupContent4(1, state)(this) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Close") } },
    )
}

/** The active-sessions sheet: each other session signs out (revokeSession) after the password is re-checked. */
@Composable
private fun SessionsDialog(vm: SettingsViewModel, state: MutableState<SettingsUiState>, onDismiss: () -> Unit) {
    val password = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Active sessions") },
        text = {
            Column {
                RevokeSessionsContent(password, state, vm)
                (state.value.sessionsError ?: state.value.sessionError)?.let { Text(it) }
            }
        },
        // Sign out others (CallRouteContent kind 1: ActionLambda3 kind 3) with the password typed above.
        confirmButton = CallRouteContent(password, state, vm) as @Composable () -> Unit,
        // Reload reads the sessions again (SettingsViewModel.refreshUpdates).
        dismissButton = { Row { ActionButtonContent(vm, 1)(currentComposer, 0); TextButton(onClick = onDismiss) { Text("Close") } } },
    )
}
