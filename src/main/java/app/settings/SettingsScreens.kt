package app.settings

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.ui.ProfileHeader

@Composable
fun CallsSettingsScreen(onBack: () -> Unit, viewModel: SettingsCenterViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The State
    // object is passed down, so children read the value themselves.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    ProfileHeader("Calls", onBack = onBack) { SettingsContent(viewModel, state) }
}

@Composable
fun ChatsSettingsScreen(onBack: () -> Unit, onOpenPrivacy: () -> Unit, onOpenStorage: () -> Unit, onOpenAppearance: () -> Unit, viewModel: SettingsCenterViewModel = hiltViewModel()) {
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    ProfileHeader("Chats & Messaging", onBack = onBack) { padding ->
        ChatsMessagingContent(viewModel, state, onOpenStorage, onOpenPrivacy, onOpenAppearance, padding)
    }
}
