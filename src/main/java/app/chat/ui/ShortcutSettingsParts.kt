package app.chat.ui

import androidx.lifecycle.ViewModel
import androidx.compose.runtime.Composable
import app.chat.presentation.AttachmentBrowserViewModel
import app.settings.SettingsComponents
import app.settings.SettingsCenterViewModel

/** A view model's action by kind: kind 0 loads the directory's next page, as SettingsAction kind 0; kind 3 retries the settings' synchronization (SyncSettingsContent). */
internal class ViewModelAction(private val viewModel: ViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 3) (viewModel as SettingsCenterViewModel).retrySync() else (viewModel as AttachmentBrowserViewModel).loadDirectory()
}

/** The button labels under the holder name their callers use. */
internal object VerificationComposables {
    val loadMoreTextButtonInList = app.chat.ui.loadMoreTextButtonInList
    // The dialog labels, called without their row scope.
    @Composable fun sendButton() = androidx.compose.material3.Text("Send")
    @Composable fun cancelTextButton() = androidx.compose.material3.Text("Cancel")
}

/** A switch row whose handler is a Java listener (a raw Function1). */
@Composable
internal fun SettingsComponents.switchRow(title: String, checked: Boolean, onChange: (Boolean) -> Any?) = switchRow(title, checked, { it: Boolean -> onChange(it); Unit })
