/*
 * Lays out the privacy settings page as a scrolling column of titled groups. The contact rows read
 * their current values from the shared settings state, and each gets a handler built from the same
 * view model and a kind number. When a key has not been stored, each read supplies its own
 * fallback.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.window.Dimens
import app.chat.presentation.ComposeContentLambda

@Composable
fun SettingsPrivacyContent(
    prefs: SettingsCenterViewModel,
    prefsState: State<SettingsCenterState>,
    onBack: () -> Unit,
    padding: PaddingValues
) {
    // The modifiers apply in order: the given insets first, then scrolling, then extra bottom
    // padding. Because that padding sits inside the scroll, it adds space after the last row
    // instead of clipping it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(bottom = Dimens.screenBottomPadding)
    ) {
        SettingsComponents.caption("Control who can find you, how friend requests are handled and how your contacts are organised.")

        SettingsComponents.settingsGroup(title = "FRIEND REQUESTS") {
            SettingsGroupContent7(prefs, prefsState, 0)
        }

        SettingsComponents.settingsGroup(title = "FINDABILITY") {
            SettingsSectionContent2(1, prefs, prefsState)
        }

        SettingsComponents.settingsGroup("CONTACTS") {
            // Contact sync defaults to off when its key is missing, while the other toggles in
            // this group default to on.
            val contactSync = prefsState.value.getToggle("people.contactSync", false)
            SettingsComponents.switchRow("Sync device contacts", contactSync, PrivacyToggleListener2(prefs, 3), subtitle = "Match names to people you already chat with")

            val favAlerts = prefsState.value.getToggle("people.favoriteAlerts", true)
            SettingsComponents.switchRow("Priority alerts for favorites", favAlerts, AiPreferenceHandler(prefs, 2))

            val priveNick = prefsState.value.getToggle("people.privateNicknames", true)
            SettingsComponents.switchRow("Private nicknames", priveNick, SettingsToggleHandler(prefs, 3), subtitle = "Nicknames only you can see")

            val sortOptions = listOf("Name", "Recent interaction", "Favorites")
            // With no stored sort, the row falls back to Name, the first option.
            val sortVal = prefsState.value.choices["people.sort"] ?: "Name"
            SettingsComponents.choiceRow("Sort contacts by", sortOptions, sortVal, SettingsSwitchHandler(prefs, 4))

            val invApproval = prefsState.value.getToggle("people.inviteWithApproval", true)
            SettingsComponents.switchRow("Ask before inviting contacts", invApproval, DashboardPreferenceLambda(prefs, 2))
        }

        SettingsComponents.settingsGroup("SAFETY") {
            // The safety group reuses a shared content lambda bound to onBack with kind 2 and
            // renders it directly.
            ComposeContentLambda(onBack, 2).content(Unit)
        }
    }
}
