/*
 * Renders the local services settings screen as a scrolling column with a notice banner, a fixed
 * coming-soon group and a notification opt-in switch. The switch shows a toggle read from the
 * shared settings state, off when unset, and reports changes through a switch handler.
 */
package app.settings

import app.settings.SettingsComponents.betaOptInSection
import app.settings.SettingsComponents.settingsGroup
import app.settings.SettingsComponents.highlightBanner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.window.Dimens

internal class LocalServicesContent(
    private val viewModel: SettingsCenterViewModel,
    private val state: State<SettingsCenterState>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The caller's padding sits outside the scroll so it stays fixed, while the bottom padding
        // scrolls in after the last item.
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(bottom = Dimens.screenBottomPadding)) {
            highlightBanner("Local services are planned for a future release. Addresses and location are only collected once the service that needs them is available.")
            settingsGroup("COMING SOON", LocalServicesSingletons.comingSoonGroup)
            val notify = state.value.getToggle("comingSoon.delivery.notify", false)
            // Remembering per view model keeps one handler across recompositions.
            betaOptInSection("Notify me about Delivery & Services", notify, remember(viewModel) { SettingsSwitchHandler(viewModel, 0) })
        }
    }
}
