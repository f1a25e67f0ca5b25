package app.solronix.ui2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RealtimeApi
import api.RestApi
import app.session.SessionStore
import app.solronix.core.data.repository.DefaultMessageRepository
import app.update.UpdateChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messages.DailyLifeApi
import repository.DefaultConversationRepository
import repository.DefaultSyncRepository

/** Daily-life records and the app-update notice (i5.M2). */
class DailyLifeViewModel(
    messageRepository: DefaultMessageRepository,
    restApi: RestApi,
    session: SessionStore,
    conversationRepository: DefaultConversationRepository,
    val callRepository: DefaultSyncRepository,
    realtimeApi: RealtimeApi,
    val updateChecker: UpdateChecker,
    val context: Context,
) : ViewModel() {
    val state: MutableStateFlow<DailyLifeUiState> = MutableStateFlow(DailyLifeUiState())
    val dailyLifeApi = DailyLifeApi(restApi.client, restApi.config, session)

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            state.update { it.copy(isLoading = true, message = null) }
            try {
                val records = dailyLifeApi.records()
                state.update { it.copy(records = records, isLoading = false) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                state.update { it.copy(isLoading = false, message = "Could not load your records. Check your connection and try again.") }
            }
        }
    }
}
