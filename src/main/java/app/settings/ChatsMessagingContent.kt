package app.settings

import app.settings.SettingsComponents.caption
import app.settings.SettingsComponents.settingsGroup
import app.settings.SettingsComponents.switchRow
import app.settings.SettingsComponents.choiceRow
import app.settings.SettingsComponents.actionRow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.window.Dimens

@Composable
internal fun ChatsMessagingContent(
    viewModel: SettingsCenterViewModel,
    state: State<SettingsCenterState>,
    onOpenStorage: () -> Unit,
    onOpenPrivacy: () -> Unit,
    onOpenAppearance: () -> Unit,
    padding: PaddingValues,
) {
    // Padding before verticalScroll stays fixed outside the scrolling area; the bottom padding
    // after it belongs to the content, so the last row can scroll clear of the screen edge.
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())
            .padding(bottom = Dimens.screenBottomPadding),
    ) {
        caption("These are account-wide messaging defaults. Individual chats can override some of them.")
        settingsGroup("SENDING") {
            switchRow("Enter sends message", state.value.getToggle("chats.enterToSend", true), {
                viewModel.setToggle("chats.enterToSend", it)
            }, "Shift+Enter adds a new line.")
            switchRow("Spellcheck", state.value.getToggle("messaging.spellcheck", true), {
                viewModel.setToggle("messaging.spellcheck", it)
            }, "Uses the platform spellcheck service where available.")
            // The "Default" fallback applies when no choice is stored and must stay one of the
            // listed options.
            choiceRow("Default text size", listOf("Small", "Default", "Large"), state.value.choices["messaging.textSize"] ?: "Default", {
                viewModel.setChoice("messaging.textSize", it)
            })
        }
        settingsGroup("MEDIA") {
            actionRow(
                "Manage storage and media",
                "Auto-save, cache and attachments",
                Icons.Rounded.Settings,
                click = onOpenStorage,
            )
            switchRow("Auto-download photos on Wi-Fi", state.value.getToggle("media.autoWifi", true), {
                viewModel.setToggle("media.autoWifi", it)
            }, "Cellular auto-download stays off by default.")
        }
        settingsGroup("HISTORY & PRIVACY") {
            actionRow("Privacy and ephemeral messages", click = onOpenPrivacy)
            // Any pick, "Calls" included, is saved first and then onOpenAppearance runs.
            choiceRow("Style preferences", listOf("Appearance", "Calls"), state.value.choices["chats.styleDestination"] ?: "Appearance", { chosen ->
                viewModel.setChoice("chats.styleDestination", chosen)
                onOpenAppearance()
            })
        }
    }
}
