package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.runtime.currentComposer
import app.chat.presentation.TranslateUiState
import app.language.Language
import kotlinx.coroutines.CoroutineScope
import presentation.TranslateViewModel

/** A message's text translated (ActionContent kind 0 shows it): the target language's button (its menu DropdownMenuContent), then the translation or why it failed; Cancel (ComposeDialogContent kind 0) starts the dialog over. */
@Suppress("UNCHECKED_CAST")
@Composable
fun TranslateDialog(text: String, onDismiss: () -> Unit, viewModel: TranslateViewModel) {
    val shown = viewModel.uiState.collectAsState()
    // The view model's flow as the MutableState that OutlinedButtonLabel and CoinContent read.
    val state = remember(viewModel) { object : MutableState<TranslateUiState> {
        override var value: TranslateUiState get() = shown.value; set(v) { viewModel.uiState.value = v }
        override fun component1() = value
        override fun component2(): (TranslateUiState) -> Unit = { value = it }
    } }
    val picking = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(text, block = TranslateCoroutine(viewModel, text, null) as suspend CoroutineScope.() -> Unit)
    // Beside Close: Cancel (ComposeDialogContent kind 0) starts over and closes; Copy (CoinContent kind 0) copies the translation once there is one.
    val clipboard = LocalClipboardManager.current
    AlertDialog(onDismiss, { TextButton(onDismiss) { Text("Close") } }, dismissButton = {
        Row { (ComposeDialogContent(0, viewModel, onDismiss) as @Composable () -> Unit)(); (CoinContent(clipboard, state, 0) as @Composable () -> Unit)() }
    }, title = { Text("Translate") }, text = {
        Column {
            Box {
                OutlinedButton({ picking.value = true }) { with(OutlinedButtonLabel(state)) { invoke() } }
                // The first-commit menu body: each language, whose pick is ConversationSelectAction.
                DropdownMenu(picking.value, { picking.value = false }) { DropdownMenuContent(viewModel, text, picking)(this, currentComposer, 0) }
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

/** A translate option's label in DropdownMenuContent's items (its kind 1, the only one called). */
class DropdownItemContent(private val option: app.chat.model.ChatOption, private val kind: Int) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = app.solronix.friends.composeIn(composer) { Text(option.label) }
}
