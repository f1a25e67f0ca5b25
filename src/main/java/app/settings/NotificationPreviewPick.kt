package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.preferences.NotificationPreview
import kotlinx.coroutines.launch

/** A preview option's button: stores [mode] through SetPreviewSuspendLambda and closes the picker. */
internal class PreferenceClickAction(private val viewModel: SettingsViewModel, private val mode: NotificationPreview, private val picking: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        picking.value = false
        viewModel.viewModelScope.launch { SetPreviewSuspendLambda(viewModel, mode).run() }
    }
}

/** A preview option's label. */
@Composable
internal fun ButtonLabelContent(mode: NotificationPreview) = Text(mode.label)
