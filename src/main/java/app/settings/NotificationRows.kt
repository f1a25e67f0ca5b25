package app.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * SettingsListItem as NotificationSettingsContent calls it: in its order (tint, trailing, iconBackground, leading,
 * onClick) with the composer and its changed and default bits; a default bit takes the row's own default.
 */
internal fun SettingsListItem(
    title: String, modifier: Modifier?, subtitle: String?, icon: ImageVector?, tint: Long, trailing: Any?,
    iconBackground: Long, leading: Any?, onClick: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int,
) = (@Composable {
    app.solronix.ui.SettingsListItem(
        title, modifier ?: Modifier, subtitle, icon,
        if (defaults and 16 != 0) MaterialTheme.colorScheme.onSurfaceVariant else Color(tint.toULong()),
        if (defaults and 64 != 0) Color.Transparent else Color(iconBackground.toULong()),
        leading as (@Composable () -> Unit)?, trailing as (@Composable () -> Unit)?, onClick,
    )
} as (Composer, Int) -> Unit)(composer, 0)

/** Divider as NotificationSettingsContent calls it, with the composer. */
internal fun Divider(modifier: Modifier?, composer: Composer, changed: Int) =
    (@Composable { app.solronix.ui.Divider(modifier ?: Modifier) } as (Composer, Int) -> Unit)(composer, 0)

/** The message sounds row's switch: the stored message-sound setting, saved through setMessageSoundsEnabled. */
internal class MessageSoundRow(private val viewModel: SettingsViewModel, private val settingsState: State<SettingsUiState>, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        Switch(settingsState.value.messageSounds, ReceiverFlagBindingB(viewModel))
    } as (Composer, Int) -> Unit)(composer, changed)
}

/** The call vibration row's switch, saved through CallVibrationSaveCoroutine. */
internal class VibrationRow(private val settingsState: State<SettingsUiState>, private val viewModel: SettingsViewModel) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        Switch(settingsState.value.callVibrationEnabled, KeepHistoryToggleReference(viewModel))
    } as (Composer, Int) -> Unit)(composer, changed)
}
