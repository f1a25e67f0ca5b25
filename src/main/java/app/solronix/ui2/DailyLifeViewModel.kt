package app.solronix.ui2

import android.content.Context
import androidx.lifecycle.viewModelScope
import api.RealtimeApi
import api.RestApi
import api.SharingApi
import app.friends.toModel
import app.session.SessionStorage
import app.solronix.core.data.repository.DefaultMessageRepository
import app.solronix.core.network.rest.SplitBillApi
import app.update.UpdateChecker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.solronix.core.model.DailyRecord
import app.solronix.core.model.ShoppingItem
import app.solronix.core.model.User
import app.solronix.feature.dailylife.DailyReminderWorker
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messages.DailyLifeApi
import repository.DefaultConversationRepository
import repository.DefaultSyncRepository

/** Daily-life records and the app-update notice (i5.M2). */
class DailyLifeViewModel(
    messageRepository: DefaultMessageRepository,
    val privacyApi: RestApi,
    val session: SessionStorage,
    conversationRepository: DefaultConversationRepository,
    val callRepository: DefaultSyncRepository,
    realtimeApi: RealtimeApi,
    val updateChecker: UpdateChecker,
    val context: Context,
) : ChatInteractor() {
    val state: MutableStateFlow<DailyLifeUiState> = MutableStateFlow(DailyLifeUiState())
    val dailyLifeApi = DailyLifeApi(privacyApi.client, privacyApi.config, session)
    val splitBillApi = SplitBillApi(privacyApi.client, privacyApi.config, session)
    val apiClient = SharingApi(privacyApi.client, privacyApi.config, session)

    // The names RefreshDailyLifeJob uses: friendsRepository (the conversations, read again first), userApi.
    val friendsRepository = conversationRepository
    val userApi: RestApi get() = privacyApi

    private var refreshJob: Job? = null

    init {
        refresh()
        // The call history the refresh syncs (callRepository.load), as the Today list's missed calls read it.
        viewModelScope.launch { callRepository.observeHistory().collect { calls -> state.update { it.copy(calls = calls) } } }
    }

    /** Reads the records, shopping lists and split bills again (RefreshDailyLifeJob); a refresh still running is cancelled, so an older answer can't land after this one. */
    override fun refresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch { RefreshDailyLifeJob(this@DailyLifeViewModel).run() }
    }

    // The names the record files use: uiState (SaveDailyRecord), api (DailyLifeApi).
    val uiState: MutableStateFlow<DailyLifeUiState> get() = state
    val api: DailyLifeApi get() = dailyLifeApi
    // ...and the shopping pieces: stateFlow, repository, update { copy(...) }, refreshList.
    val stateFlow: MutableStateFlow<DailyLifeUiState> get() = state
    val repository: DailyLifeApi get() = dailyLifeApi

    fun update(change: DailyLifeUiState.() -> DailyLifeUiState) = state.update(change)

    fun refreshList(listId: String) = selectShoppingList(listId)

    /** Saves a record from the editor (SaveDailyRecord); busy meanwhile, a failure goes to error. */
    fun saveRecord(record: DailyRecord, isNew: Boolean, onDone: () -> Unit) {
        state.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                saveDailyRecord(record, isNew, onDone)
                state.update { it.copy(busy = false) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                state.update { it.copy(busy = false, error = "Could not save the record. Check your connection and try again.") }
            }
        }
    }

    override fun saveRecord(record: DailyRecord) = saveRecord(record.copy(completed = !record.completed), false) {}

    /** A due task, reminder or event fires DailyReminderWorker at its time (work daily-<owner>-<id>). */
    fun scheduleReminder(record: DailyRecord) {
        val due = record.dueAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: return
        val request = OneTimeWorkRequestBuilder<DailyReminderWorker>()
            .setInitialDelay(maxOf(0L, due - System.currentTimeMillis()), TimeUnit.MILLISECONDS)
            .setInputData(workDataOf("record" to record.id, "owner" to record.ownerId)).build()
        WorkManager.getInstance(context).enqueueUniqueWork("daily-${record.ownerId}-${record.id}", ExistingWorkPolicy.REPLACE, request)
    }

    /** scheduleReminder under the name RefreshDailyLifeJob calls for each task, reminder and event it reads. */
    override fun scheduleRecord(record: DailyRecord) = scheduleReminder(record)

    override fun clearSearch() = update { copy(error = null) }

    override fun execute(block: suspend () -> Unit) = runAction(block)

    /** Runs a shopping step (setPurchased); a failure goes to error. */
    fun runAction(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                state.update { it.copy(error = "Could not update the shopping list. Try refreshing.") }
            }
        }
    }

    /** Flips an item's purchased mark and reloads the open list's items. */
    suspend fun toggleShoppingItem(item: ShoppingItem) {
        dailyLifeApi.purchase(item)
        val items = dailyLifeApi.fetchListItems(item.listId)
        state.update { it.copy(items = items) }
    }

    /** Marks an item bought or not (ShoppingItemCard's checkbox); an item already so stays. */
    fun setPurchased(item: ShoppingItem, purchased: Boolean) = runAction { if (item.purchased != purchased) toggleShoppingItem(item) }

    /** Opens the shopping list [listId] (route daily/shop/{id}; SelectListContinuation). */
    fun selectShoppingList(listId: String) {
        viewModelScope.launch { selectList(listId) }
    }

    /** Reads the open list [listId] again (ShoppingRefreshLoop, which waits for it before the next round). */
    fun refreshShopping(listId: String): Job = viewModelScope.launch { selectList(listId) }

    fun currentUserId(): String? = session.userId()

    /** The scope of ErrorDetails' stable action ids: the signed-in user. */
    fun actionScope(): String = session.userId().orEmpty()

    /** The signed-in user, the name ShoppingListScaffoldContent compares a list's owner with. */
    fun currentOwnerId(): String? = currentUserId()

    /** People to share a list with, by GaGa name or ID (SearchUsersContinuation). */
    suspend fun searchUsers(query: String): List<User> = privacyApi.searchUsers(query, 20).map { it.toModel() }

    /** Starts a coroutine body in its decompiled class form (SetSplitSettledContinuation). */
    fun launch(body: (CoroutineScope, Continuation<in Unit>) -> Any?) {
        viewModelScope.launch { suspendCoroutineUninterceptedOrReturn<Unit> { body(this, it) } }
    }
}
