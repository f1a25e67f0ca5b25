package app.settings

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.ui.ProfileHeader
import app.i18n.LocalStrings
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun CallsSettingsScreen(onBack: () -> Unit, viewModel: SettingsCenterViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The State
    // object is passed down, so children read the value themselves.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    ProfileHeader(LocalStrings.current.callsTitle, onBack = onBack, snackbarHostState = viewModel.messageSnackbar()) { SettingsContent(viewModel, state.mutableCopy())(it) }
}

@Composable
fun ChatsSettingsScreen(onBack: () -> Unit, onOpenPrivacy: () -> Unit, onOpenStorage: () -> Unit, onOpenAppearance: () -> Unit, viewModel: SettingsCenterViewModel = hiltViewModel()) {
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    ProfileHeader("Chats & Messaging", onBack = onBack) { padding ->
        ChatsMessagingContent(viewModel, state, onOpenStorage, onOpenPrivacy, onOpenAppearance, padding)
    }
}

/**
 * The caller hands in the SettingsCenterViewModel (the restart lambdas call without a default mask), so
 * every screen here whose route shares a ViewModelStoreOwner also shares one view model and its state.
 */
@Composable
fun peopleContactsScreen(onBack: () -> Unit, onOpenBlocked: () -> Unit, viewModel: SettingsCenterViewModel) {
    // Collection pauses while the lifecycle is below STARTED; on return the latest state is shown,
    // not the updates missed while paused.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    ProfileHeader("People & Contacts", onBack = onBack) {
        SettingsPrivacyContent(viewModel, state.asState(), onOpenBlocked, it)
    }
}

@Composable
fun aiAssistantScreen(onBack: () -> Unit, viewModel: SettingsCenterViewModel) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    ProfileHeader("GaGa AI Assistant", onBack = onBack) {
        SettingsScreenContent3(viewModel, state.asState())(it)
    }
}

@Composable
fun multiDeviceSyncScreen(onBack: () -> Unit, onOpenSecurity: () -> Unit, viewModel: SettingsCenterViewModel = viewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    ProfileHeader("Multi-Device & Sync", onBack = onBack) {
        DevicesAndSyncContent(state.asState(), onOpenSecurity, viewModel)(it)
    }
}

@Composable
fun backupRestoreScreen(onBack: () -> Unit, viewModel: SettingsCenterViewModel) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    ProfileHeader("Backup & Restore", onBack = onBack) {
        BackupScreenContent(viewModel, state.asState(), it)
    }
}

@Composable
fun searchDiscoveryScreen(onBack: () -> Unit, viewModel: SettingsCenterViewModel) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    ProfileHeader("Search & Discovery", onBack = onBack) {
        SearchSettingsContent(viewModel, state.asState(), it)
    }
}

@Composable
fun networkPerformanceScreen(onBack: () -> Unit, onOpenStorage: () -> Unit, onOpenPermissions: () -> Unit, viewModel: SettingsCenterViewModel?) {
    // FriendNavBuilder hands in no view model: the route's own then serves.
    val viewModel = viewModel ?: hiltViewModel<SettingsCenterViewModel>()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // CompositionLocals can only be read during composition, so the context is captured here and
    // passed down as a plain value.
    val ctx = LocalContext.current
    ProfileHeader("Network & Performance", onBack = onBack) {
        // These arguments are positional, so their order must follow the SettingsSectionsContent
        // parameter list, not this function's.
        SettingsSectionsContent(viewModel, state.asState(), onOpenPermissions, onOpenStorage, ctx, it)
    }
}

@Composable
fun safeLocationScreen(onBack: () -> Unit, onOpenPermissions: () -> Unit, viewModel: SettingsCenterViewModel = viewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    ProfileHeader("GaGa Safe & Location", onBack = onBack) {
        SosAlertsContent(it, viewModel, state.asState(), onOpenPermissions)
    }
}

@Composable
fun dailyRoutinesScreen(onBack: () -> Unit, viewModel: SettingsCenterViewModel = viewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    ProfileHeader("Daily Routines", onBack = onBack) {
        SettingsGroupsContent(viewModel, state.asState())(it, currentComposer, 0)
    }
}

/**
 * Route settings/safe: the safety & location page (safeLocationScreen), its permission row opening [onOpenPermissions].
 * It restarts through ScreenContent (mode 1).
 */
@Suppress("UNCHECKED_CAST")
fun settingsCenter(onBack: () -> Unit, onOpenPermissions: () -> Unit, viewModel: SettingsCenterViewModel, composer: androidx.compose.runtime.Composer, changed: Int) {
    val restart = composer.startRestartGroup(1151171750)
    (@Composable { safeLocationScreen(onBack, onOpenPermissions, viewModel) } as (androidx.compose.runtime.Composer, Int) -> Unit)(restart, 0)
    restart.endRestartGroup()?.updateScope(app.solronix.ui2.ScreenContent(onBack, onOpenPermissions, viewModel, changed, 1) as (androidx.compose.runtime.Composer, Int) -> Unit)
}
