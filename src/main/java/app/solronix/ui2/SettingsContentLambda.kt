/*
 * Draws one of two settings sections, chosen by kind, passing the composer and change flags along
 * by hand. Kind 0 draws the daily-life header from a DailyLifeUiState and a DailyLifeViewModel.
 * Any other kind draws five routines rows. Their values are read from a SettingsCenterState, and
 * their changes are written back through SettingsCenterViewModel under "routines." keys. The
 * caller must match the viewModel and state types to the kind, since each branch casts them and a
 * mismatch throws ClassCastException.
 */
package app.solronix.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.settings.SettingsCenterState
import app.settings.SettingsCenterViewModel
import app.settings.SettingsComponents
import app.settings.choiceRow
import app.settings.descriptionRow
import app.settings.switchRow

class SettingsContentLambda(
    private val viewModel: ViewModel,
    private val state: MutableState<*>,
    private val kind: Int,
) : (Any, Composer, Int) -> Unit {
    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped when the masked flags equal 16 and the composer allows skipping. For
        // example, changed = 16 skips, while 17 masks to 17 and redraws.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (kind) {
                0 -> {
                    HeaderContent(state.value as DailyLifeUiState, viewModel as DailyLifeViewModel, composer, 0)
                }

                else -> {
                    val settingsViewModel = viewModel as SettingsCenterViewModel
                    // Each row falls back to a default when its key is unset: focus mode off,
                    // progress shown, duration "1 hour" and history "Keep".
                    SettingsComponents.switchRow(
                        "Focus mode",
                        (state.value as SettingsCenterState).getToggle("routines.focusMode", false),
                        { enabled: Boolean -> settingsViewModel.setToggle("routines.focusMode", enabled) },
                        "Mute non-priority alerts",
                        null,
                        false,
                        composer,
                        3078,
                        48,
                    )
                    // The current choice is read directly from choices, so a stored value outside
                    // the three listed options is still passed to the row.
                    SettingsComponents.choiceRow(
                        "Focus duration",
                        listOf("30 min", "1 hour", "2 hours"),
                        (state.value as SettingsCenterState).choices["routines.focusDuration"] ?: "1 hour",
                        { choice: String -> settingsViewModel.setChoice("routines.focusDuration", choice) },
                        null,
                        false,
                        composer,
                        54,
                        112,
                    )
                    SettingsComponents.switchRow(
                        "Show daily progress",
                        (state.value as SettingsCenterState).getToggle("routines.showProgress", true),
                        { enabled: Boolean -> settingsViewModel.setToggle("routines.showProgress", enabled) },
                        null,
                        null,
                        false,
                        composer,
                        6,
                        56,
                    )
                    SettingsComponents.choiceRow(
                        "Habit history",
                        listOf("Keep", "Export", "Delete"),
                        (state.value as SettingsCenterState).choices["routines.habitHistory"] ?: "Keep",
                        { choice: String -> settingsViewModel.setChoice("routines.habitHistory", choice) },
                        null,
                        false,
                        composer,
                        54,
                        112,
                    )
                    // The category list is fixed text and is not read from state.
                    SettingsComponents.descriptionRow(
                        "Habit categories",
                        "Health & Wellness, Study, Work, Family, Finance, Personal Development",
                        null,
                        composer,
                        54,
                        12,
                    )
                }
            }
        }
    }
}
