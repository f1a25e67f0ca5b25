/*
 * Lays out one button per NotificationPreview entry, in declaration order, in a top-aligned,
 * horizontally centred column. Each button's click handler is a PreferenceClickAction built from
 * the view model, that mode and the shared Boolean state.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.preferences.NotificationPreview

@Composable
internal fun NotificationPreviewOptions(viewModel: SettingsViewModel, state: MutableState<Boolean>) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Each iteration remembers its own handler keyed on viewModel and mode, so recomposition
        // reuses it until either of them changes.
        NotificationPreview.entries.forEach { mode ->
            val onClick = remember(viewModel, mode) { PreferenceClickAction(viewModel, mode, state) }
            Button(onClick, content = { ButtonLabelContent(mode) })
        }
    }
}
