package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.window.Dimens
import app.settings.SettingsCenterState as SettingsUiState

/**
 * Settings main content composable.
 *
 * This composable renders the scrollable list content,
 * delegating to specialized group composables for preference management.
 *
 * @property viewModel the main view model coordinating settings state
 * @property state the observable state passed on to the groups
 */
class SettingsContent(
    private val viewModel: SettingsCenterViewModel,
    private val state: MutableState<SettingsUiState>,
) {
    /**
     * Renders the main content area.
     *
     * @param padding the scaffold padding
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The first padding applies the scaffold insets outside the scroll area, so the viewport
        // shrinks. The bottom padding comes after verticalScroll, so it is space inside the
        // scrolled content below the last group. Swapping them changes which edge moves.
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(bottom = Dimens.bottomPadding),
        ) {
            // Groups appear on screen in the order they are declared here.
            settingsGroup("CALL HANDLING") {
                CallHandlingContent(viewModel, state)
            }

            settingsGroup("AUDIO ROUTING") {
                // This group gets the same MutableState as call handling, so both read and write
                // one SettingsUiState.
                SettingsGroupContent8(1, viewModel, state)
            }

            settingsGroup("DIAGNOSTICS") {
                // This group is given only the view model, not the shared UI state.
                SettingsGroupContent9(1, viewModel)
            }
        }
    }
}
