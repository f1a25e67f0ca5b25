/*
 * Renders the call sounds switch as a callable composable. It reads the checked value from the
 * settings state on each call, and a change goes to SearchableToggleReference over the view model.
 */
package app.rows

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.settings.SearchableToggleReference
import app.settings.SettingsUiState
import app.settings.SettingsViewModel
import kotlinx.coroutines.launch

/** The call sounds row's switch, saved through SetCallSoundsEnabledJob. */
internal class CallSoundsRow(private val viewModel: SettingsViewModel, private val settingsState: State<SettingsUiState>, private val kind: Int) :
    (Composer, Int) -> Unit {
    /**
     * The cast lets the composer and change flags be passed straight through.
     */
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        Switch(settingsState.value.callSounds, SearchableToggleReference(viewModel))
    } as (Composer, Int) -> Unit)(composer, changed)
}
