/*
 * Lists one text button per privacy audience. Tapping a button writes that audience's name as the
 * new value of currentValue's setting through the view model.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.solronix.core.model.PrivacyAudience

@Composable internal fun PrivacyAudienceOptions(
    audiences: List<PrivacyAudience>,
    viewModel: SettingsViewModel,
    currentValue: String,
    selectionState: MutableState<Triple<String, String, List<PrivacyAudience>>>
) {
    Column {
        // The click lambda is remembered per audience and rebuilt only when the view model,
        // currentValue or audience changes.
        audiences.forEach { audience ->
            val onSelect = remember(viewModel, currentValue, audience) {
                {
                    viewModel.updateSetting(currentValue, audience.name)
                    Unit
                }
            }
            // The label comes from TextButtonLabel and is invoked inside the button's content
            // scope with the current composer.
            TextButton(
                onSelect,
                content = { TextButtonLabel(audience, 1)(this, currentComposer, 0) }
            )
        }
    }
}
