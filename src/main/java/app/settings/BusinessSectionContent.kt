/*
 * Renders the Business settings screen as a scrollable column: a banner, a "COMING SOON" group of
 * workspace rows, an opt-in switch and a closing caption. The opt-in switch reads and writes the
 * same toggle key through the shared settings state and view model.
 */
package app.settings

import app.settings.SettingsComponents.caption
import app.settings.SettingsComponents.betaOptInSection
import app.settings.SettingsComponents.settingsGroup
import app.settings.SettingsComponents.highlightBanner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.window.Dimens

internal class BusinessSectionContent(
    private val viewModel: SettingsCenterViewModel,
    private val settings: State<SettingsCenterState>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The bottom padding comes after verticalScroll, so it pads the scrolled content itself
        // and the last caption can scroll clear of the screen edge.
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(bottom = Dimens.screenBottomPadding)) {
            highlightBanner("Business workspaces are planned for a future release. These options will appear here once they launch — nothing below is active yet.")
            settingsGroup("COMING SOON") {
                workspaceGroup()
            }
            // Read and write use the same key literal, and the switch starts off (false) until a
            // value is stored. Changing one key without the other would leave the switch showing a
            // value it never saves.
            val notify = settings.value.getToggle("comingSoon.business.notify", false)
            betaOptInSection("Notify me about Business & Team", notify) { viewModel.setToggle("comingSoon.business.notify", it) }
            caption("Administrators will manage business-owned records — never unrestricted private chats or personal tasks.")
        }
    }
}
