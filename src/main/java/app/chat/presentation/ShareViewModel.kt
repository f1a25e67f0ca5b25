package app.chat.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import messages.TranslationService

/** The translate dialog's view model as ConversationSelectAction and ComposeDialogContent name it: the target language (uiState) and the translation of a text (search). */
open class ShareViewModel(private val service: TranslationService) : ViewModel() {
    @JvmField val uiState = MutableStateFlow(TranslateUiState())
    /** The same state as DispatchingAction kind 3 (TranslateStateHolder) resets it. */
    val state: MutableStateFlow<TranslateUiState> get() = uiState

    fun search(text: String) {
        val asked = uiState.value.copy(loading = true, result = null, error = null)
        uiState.value = asked
        viewModelScope.launch {
            uiState.value = try {
                asked.copy(loading = false, result = service.translate(text, asked.target, asked.source))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                asked.copy(loading = false, error = ErrorMapper.toMessage(ErrorMapper.map(e)))
            }
        }
    }
}
