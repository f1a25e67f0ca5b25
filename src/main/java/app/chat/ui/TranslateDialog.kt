package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import app.language.Language
import app.preferences.AppLanguage
import kotlinx.coroutines.CoroutineScope
import presentation.TranslateViewModel

/** A message's text translated (ActionContent kind 0 shows it): the target language's button, then the translation or why it failed; Cancel (ComposeDialogContent kind 0) starts the dialog over. */
@Composable
fun TranslateDialog(text: String, onDismiss: () -> Unit, viewModel: TranslateViewModel) {
    val state = viewModel.state
    val picking = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(text, state.value.target, block = TranslateCoroutine(viewModel, text, null) as suspend CoroutineScope.() -> Unit)
    // Beside Close: Cancel (ComposeDialogContent kind 0) starts over and closes; Copy (CoinContent kind 0) copies the translation once there is one.
    val clipboard = LocalClipboardManager.current
    AlertDialog(onDismiss, { TextButton(onDismiss) { Text("Close") } }, dismissButton = {
        Row { (ComposeDialogContent(0, viewModel, onDismiss) as @Composable () -> Unit)(); (CoinContent(clipboard, state, 0) as @Composable () -> Unit)() }
    }, title = { Text("Translate") }, text = {
        Column {
            Box {
                OutlinedButton({ picking.value = true }) { with(OutlinedButtonLabel(state)) { invoke() } }
                DropdownMenu(picking.value, { picking.value = false }) {
                    AppLanguage.entries.forEach { language ->
                        DropdownMenuItem({ Text(language.label) }, { picking.value = false; viewModel.setTarget(language.tag) })
                    }
                }
            }
            val result = state.value.result
            when {
                state.value.loading -> CircularProgressIndicator()
                result != null -> {
                    Text("Translated to " + Language.displayName(result.targetLang), style = MaterialTheme.typography.labelMedium)
                    Text(result.translated)
                }
                state.value.error != null -> Text(state.value.error!!, color = MaterialTheme.colorScheme.error)
            }
        }
    })
}
