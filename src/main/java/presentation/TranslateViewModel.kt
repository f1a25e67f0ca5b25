package presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.presentation.TranslateUiState
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import messages.TranslationService

/** The translate dialog's state: the target language and the translation of a text (TranslateCoroutine calls translate). */
class TranslateViewModel(private val service: TranslationService) : ViewModel() {
    val state = mutableStateOf(TranslateUiState())

    fun translate(text: String) {
        val asked = state.value.copy(loading = true, result = null, error = null)
        state.value = asked
        viewModelScope.launch {
            state.value = try {
                asked.copy(loading = false, result = service.translate(text, asked.target, asked.source))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                asked.copy(loading = false, error = ErrorMapper.toMessage(ErrorMapper.map(e)))
            }
        }
    }

    fun setTarget(target: String) {
        state.value = state.value.copy(target = target)
    }
}
