/*
 * Renders the account privacy page from the settings state, using a default AccountPrivacy until
 * privacy is loaded. Switch rows save at once through savePrivacy with a key and the new value.
 * Audience rows store a (key, title, options) triple in picking and raise open, which shows the
 * AlertDialog at the bottom, whose body lists those options. A second effect collects view-model
 * events and, when one matches the key being picked while the dialog is open, closes the dialog
 * and runs the privacy refresh again.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.solronix.core.model.AccountPrivacy
import app.solronix.core.model.PrivacyAudience
import app.solronix.ui.SettingsListItem
import app.chat.ui.PrivacyActions
import app.solronix.ui2.CreateCircleAction
import app.solronix.ui2.ShowCallsAction

/**
 * The settings/privacy body (no first-commit screen lays it out): the account privacy keys, each
 * saved through SettingsViewModel.savePrivacy; audiences picked through ClipboardLabels' picker, whose body is
 * the first-commit PrivacyAudienceOptions (saved through updateSetting); Last seen opens it through CreateCircleAction kind 2, Who can message me through PrivacyActions, Who can call me through ShowCallsAction kind 1.
 */
@Composable
internal fun AccountPrivacyScreen(viewModel: SettingsViewModel, settingsState: State<SettingsUiState>, padding: PaddingValues) {
    // Keyed on viewModel, so this runs again only when a different view model is passed in, not on
    // each recomposition.
    LaunchedEffect(viewModel) { RefreshPrivacyCoroutine(viewModel)(this) }
    // A null privacy falls back to AccountPrivacy(), so the subtitles and switches have values to
    // show before the first load finishes.
    val privacy = settingsState.value.privacy ?: AccountPrivacy()
    // Drives the audience dialog; remember keeps it across recompositions but resets it when the
    // screen leaves composition.
    val open = remember { mutableStateOf(false) }
    val requests = remember { mutableStateOf(false) }
    // The dismiss callback clears the flag, so the dialog stays up until it reports a dismissal.
    if (requests.value) MessageRequestsDialog(viewModel, settingsState) { requests.value = false }
    // The first element is the setting key the collector below matches against, the second is the
    // dialog title and the third is the option list.
    val picking = remember { mutableStateOf(Triple("", "", emptyList<PrivacyAudience>())) }
    // Online status uses this list plus SAME_AS_LAST_SEEN (four options); Friend list uses these
    // three as they are.
    val audiences = listOf(PrivacyAudience.EVERYONE, PrivacyAudience.FRIENDS, PrivacyAudience.NOBODY)
    val pick = { key: String, title: String, options: List<PrivacyAudience> -> ClipboardLabels.showAudiencePicker(open, picking, key, title, options) }
    // The picker's options save through updateSetting, which emits the key once the server took it:
    // the dialog then closes and the page's stored copy is read again.
    LaunchedEffect(viewModel) {
        // A match needs both the open dialog and an equal key: with "online_status" being picked,
        // an "online_status" event closes the dialog, while other keys or a closed dialog leave
        // the state as it is.
        viewModel.events.collect { if (open.value && it == picking.value.first) { open.value = false; RefreshPrivacyCoroutine(viewModel)(this) } }
    }
    // Scrolls vertically so that groups below the screen height stay reachable; padding comes from
    // the enclosing page.
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
        SettingsComponents.settingsGroup("WHO CAN SEE") {
            SettingsListItem("Last seen", subtitle = privacy.lastSeen.label, onClick = CreateCircleAction(audiences, open, picking, 2) as () -> Unit)
            SettingsListItem("Online status", subtitle = privacy.onlineVisibility.label,
                onClick = { pick("online_status", "Online status", audiences + PrivacyAudience.SAME_AS_LAST_SEEN) })
            SettingsListItem("Friend list", subtitle = privacy.friendList.label, onClick = { pick("friend_list", "Friend list", audiences) })
        }
        SettingsComponents.settingsGroup("MESSAGES") {
            // Read receipts go through ReadReceiptsToggle, while the other switches call
            // savePrivacy inline with their key.
            SettingsComponents.switchRow("Read receipts", privacy.readReceipts, ReadReceiptsToggle(viewModel))
            SettingsComponents.switchRow("Typing indicator", privacy.showTypingIndicator, { viewModel.savePrivacy("typing_indicator", null, it) })
            // Only sets the flag; MessageRequestsDialog is drawn above once it is true.
            SettingsListItem("Message requests", onClick = { requests.value = true })
            SettingsListItem("Who can message me", subtitle = privacy.messages.label, onClick = PrivacyActions(null, open, picking, 2) as () -> Unit)
        }
        SettingsComponents.settingsGroup("CALLS") {
            SettingsListItem("Who can call me", subtitle = privacy.calls.label, onClick = ShowCallsAction(audiences, open, picking, 1) as () -> Unit)
        }
        // Each discovery switch saves under its own key: discover_id, discover_phone,
        // discover_email and recommendations.
        SettingsComponents.settingsGroup("DISCOVERY") {
            SettingsComponents.switchRow("Find me by username", privacy.searchableByUsername, { viewModel.savePrivacy("discover_id", null, it) })
            SettingsComponents.switchRow("Find me by phone", privacy.searchableByPhone, { viewModel.savePrivacy("discover_phone", null, it) })
            SettingsComponents.switchRow("Find me by email", privacy.searchableByEmail, { viewModel.savePrivacy("discover_email", null, it) })
            SettingsComponents.switchRow("Recommendations", privacy.priorityRecommendations, { viewModel.savePrivacy("recommendations", null, it) })
        }
        (settingsState.value.error ?: settingsState.value.privacyRefreshError)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
    // Dismissing only closes the dialog without saving; a choice is saved from
    // PrivacyAudienceOptions, and the events collector closes the dialog once the matching key
    // arrives.
    if (open.value) AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text(picking.value.second) },
        text = { PrivacyAudienceOptions(picking.value.third, viewModel, picking.value.first, picking) },
        confirmButton = { SettingsPlaceholderContent(0, open)() },
    )
}
