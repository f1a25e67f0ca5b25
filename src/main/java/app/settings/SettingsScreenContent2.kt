/*
 * Lays out the settings-center screen as one scrolling column: a note first, then the widget,
 * shortcut and privacy groups. Each group reads the shared state and writes changes back through
 * the same view model.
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
import androidx.compose.ui.graphics.Color
import app.ui.window.Dimens

@Composable
internal fun SettingsCenterContent(
    viewModel: SettingsCenterViewModel,
    settings: State<SettingsCenterState>,
    padding: PaddingValues,
) {
    // The outer padding is applied before scrolling, so the content stays inside the given insets.
    // The bottom padding comes after verticalScroll, so it is part of the scrolled content and
    // lets the last group scroll clear of the screen edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(bottom = Dimens.screenBottomPadding),
    ) {
        SettingsNote(
            "Widgets never reveal private messages, balances or sensitive reminders unless you allow it below.",
            Color.Transparent,
        )
        // Groups appear top to bottom in this order.
        SettingsGroup("WIDGETS") { WidgetSettings(viewModel, settings) }
        SettingsGroup("SHORTCUTS") { ShortcutSettings(viewModel, settings) }
        SettingsGroup("PRIVACY") { PrivacyToggles(viewModel, settings) }
    }
}
