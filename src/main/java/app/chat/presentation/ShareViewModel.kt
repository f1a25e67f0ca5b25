package app.chat.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messages.TranslationService

/** The translate dialog's view model as ConversationSelectAction and ComposeDialogContent name it: the target language (uiState) and the translation of a text (search). */
open class ShareViewModel(private val service: TranslationService) : ViewModel() {
    @JvmField val uiState = MutableStateFlow(TranslateUiState())
    /** The same state as DispatchingAction kind 3 (TranslateStateHolder) resets it. */
    val state: MutableStateFlow<TranslateUiState> get() = uiState

    private var searchJob: Job? = null

    fun search(text: String) {
        val asked = uiState.value.copy(loading = true, result = null, error = null)
        uiState.value = asked
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                val translated = service.translate(text, asked.target, asked.source)
                uiState.update { it.copy(loading = false, result = translated) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                uiState.update { it.copy(loading = false, error = ErrorMapper.toMessage(ErrorMapper.map(e))) }
            }
        }
    }
}
