package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.chat.ui.ShortcutSettingsLambda

// The names the widgets page (SettingsCenterContent) and the safety page (SosAlertsContent) call their pieces by.

@Composable
internal fun SettingsGroup(title: String, content: @Composable ColumnScope.() -> Unit) = SettingsComponents.settingsGroup(title, content)

@Composable
internal fun SettingsNote(text: String, color: Color) = ColoredTextContent(color, text)

/** The home-screen widget switches: SettingsGroupContent2's index 0. */
@Composable
internal fun ColumnScope.WidgetSettings(viewModel: SettingsCenterViewModel, settings: State<SettingsCenterState>) = SettingsGroupContent2(viewModel, settings, 0)(this)

@Composable
internal fun ColumnScope.ShortcutSettings(viewModel: SettingsCenterViewModel, settings: State<SettingsCenterState>) = ShortcutSettingsLambda(1, viewModel, settings)(this)

/** The page's state as the MutableState some groups take, following it. */
@Composable
internal fun State<SettingsCenterState>.mutableCopy(): MutableState<SettingsCenterState> = remember { mutableStateOf(value) }.apply { value = this@mutableCopy.value }

/** The page's collected value as the State a body takes (SettingsScreens' pages), following it. */
@Composable
internal fun SettingsCenterState.asState(): MutableState<SettingsCenterState> = remember { mutableStateOf(this) }.apply { value = this@asState }

/** The emergency rows: AiSafetySettingsGroup's safe.* kind. */
@Composable
internal fun emergencySection(host: SettingsCenterViewModel, state: State<SettingsCenterState>) = AiSafetySettingsGroup(1, host, state.mutableCopy())


@Composable
internal fun highlightBanner(message: String) = SettingsComponents.highlightBanner(message)
