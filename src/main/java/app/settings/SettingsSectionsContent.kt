/*
 * Lays out the data usage, call quality and battery/storage settings groups in one scrolling
 * column. Each group gets the view model, state, callbacks or context it needs.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable internal fun SettingsSectionsContent(
    viewModel: SettingsCenterViewModel,
    userPrefsState: MutableState<SettingsCenterState>,
    onBatteryAction: () -> Unit,
    onStorageAction: () -> Unit,
    context: Context,
    padding: PaddingValues
) {
    // Bottom padding comes after verticalScroll, so it pads the scrolled content and stays
    // reachable at the end of the list instead of shrinking the viewport.
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())
            .padding(bottom = app.ui.window.Dimens.bottomContentPadding)
    ) {
        SettingsComponents.settingsGroup("DATA USAGE") { DataUsageSettingsContent(viewModel, userPrefsState) }
        SettingsComponents.settingsGroup("CALLS & MEDIA QUALITY") {
            // Selector 1 is passed through unchanged to SettingsGroupContent2.
            SettingsGroupContent2(1, viewModel, userPrefsState)
        }
        SettingsComponents.settingsGroup("BATTERY & STORAGE") {
            BatteryStorageSettingsContent(onBatteryAction, onStorageAction, context)
        }
    }
}
