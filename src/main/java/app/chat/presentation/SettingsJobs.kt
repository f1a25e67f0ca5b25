package app.chat.presentation

import androidx.compose.runtime.MutableState
import app.settings.ClipboardLabels
import app.settings.SettingsViewModel
import app.settings.revokeSession
import app.solronix.core.model.PrivacyAudience
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The settings jobs that ChatEffectLambda kinds 3 and 4 run, under the names it calls them by.

/** Kind 3: the privacy page's audience picker, handed its states as ChatEffectLambda holds them. */
@Suppress("UNCHECKED_CAST")
fun showAudienceDialog(visible: MutableState<*>, selection: MutableState<*>, key: String, title: String, options: List<PrivacyAudience>) =
    ClipboardLabels.showAudiencePicker(visible as MutableState<Boolean>, selection as MutableState<Triple<String, String, List<PrivacyAudience>>>, key, title, options)

/** Kind 4: revokes session [sessionId] once [password] is confirmed (SettingsViewModel.revokeSession). */
@Suppress("UNUSED_PARAMETER")
fun RevokeSessionContinuation(viewModel: SettingsViewModel, password: String, sessionId: String, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { viewModel.revokeSession(password, sessionId) }
