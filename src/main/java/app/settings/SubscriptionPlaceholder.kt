/*
 * Shows the subscription screen as a scrolling column of captions and one switch that records
 * whether the user wants to be notified about a premium plan. The switch reads its checked value
 * from the shared MutableState and writes changes through SettingsCenterViewModel under the same
 * key, so both calls must use the same string.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.window.Dimens

class SubscriptionPlaceholder(
    private val viewModel: SettingsCenterViewModel,
    private val state: MutableState<SettingsCenterState>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(paddingValues = padding).verticalScroll(rememberScrollState())
                .padding(bottom = Dimens.spacingXxl),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SettingsComponents.caption(
                text = "There is no paid plan available yet, so subscription controls are hidden until a real subscription exists.",
            )
            SettingsComponents.caption(text = "COMING SOON", color = ComingSoonAccent)
            // With no stored value the switch starts off, because the default passed here is
            // false.
            val notify = state.value.getToggle(key = "comingSoon.premium.notify", default = false)
            // The switch holds no state of its own, so its position follows whatever getToggle
            // returns for this key on the next recomposition.
            SettingsComponents.switchRow(
                title = "Notify me about GaGa Premium",
                checked = notify,
                onCheckedChange = { viewModel.setToggle(key = "comingSoon.premium.notify", value = it) },
            )
        }
    }
}
