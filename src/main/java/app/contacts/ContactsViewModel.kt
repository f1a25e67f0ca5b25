/*
 * Holds the contacts screen state in one MutableStateFlow and exposes it read-only as uiState.
 * Every write goes through updateState. The init block starts three collectors: one copies photo
 * overrides into state, one clears and reloads private remarks whenever the signed-in user id
 * changes, and one seeds contacts from the first cached emission. Query changes cancel the
 * previous search job before a new one is launched.
 */
package app.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ChatStreamSource
import app.friends.ChatSyncSource
import app.friends.FriendsRepository
import app.friends.MediaRepository
import app.solronix.core.model.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import app.solronix.core.network.rest.SupabaseRestApi

class ContactsViewModel(
    internal val userRepository: ChatStreamSource,
    internal val conversationRepository: FriendsRepository,
    internal val authRepository: ChatSyncSource,
    internal val restApi: SupabaseRestApi,
    internal val contactPhotoOverridesRepository: MediaRepository,
) : ViewModel() {
    /**
     * The job for the latest query search, kept so that onQueryChange can cancel it before
     * starting another.
     */
    var scope: Job? = null

    internal val state = MutableStateFlow(ContactsUiState())
    val uiState: StateFlow<ContactsUiState> = state.asStateFlow()

    init {
        viewModelScope.launch {
            contactPhotoOverridesRepository.mediaUploadsFlow().collect { overrides ->
                updateState { it.copy(photoOverrides = overrides) }
            }
        }
        viewModelScope.launch {
            // distinctUntilChanged means remarks are cleared and reloaded only when the user id
            // changes, not on every auth emission.
            authRepository.observeState()
                .map { it?.userId }
                .distinctUntilChanged()
                .collect { userId ->
                    updateState { it.copy(remarks = emptyMap()) }
                    // For a null or blank id, remarks stay empty.
                    if (!userId.isNullOrBlank()) loadContactRemarks(userId)
                }
        }
        viewModelScope.launch {
            runCatching {
                // Only the first emission is taken, and any failure is swallowed by runCatching.
                // Existing contacts win on id clashes.
                val cached = userRepository.observeReactions("").first()
                if (cached.isNotEmpty()) updateState { it.copy(contacts = it.contacts.mergeUsers(cached)) }
            }
        }
    }

    private inline fun updateState(transform: (ContactsUiState) -> ContactsUiState) {
        // state.update may run transform more than once under contention, so transforms must have
        // no side effects.
        state.update(transform)
    }

    fun clearContactPhoto(contactId: String) {
        // The owner id is read once, at call time, and may be null.
        val ownerId = authRepository.observeState().value?.userId
        viewModelScope.launch(block = ClearContactPhotoAction(ownerId, this, contactId, null))
    }

    fun onQueryChange(query: String) {
        updateState { it.copy(query = query) }
        scope?.cancel()
        scope = viewModelScope.launch {
            runCatching {
                QueryChangeContinuation(this@ContactsViewModel, query).run()
            }
        }
    }

    private suspend fun loadContactRemarks(userId: String) {
        // The failure is captured rather than thrown so the user check below still runs first.
        val result = runCatching { restApi.getContactRemarks(userId) }
        // Drop results for a user who is no longer signed in.
        if (userId != authRepository.observeState().value?.userId) return
        result
            .onSuccess { rows ->
                val remarks = rows.mapNotNull { row ->
                    val contactUserId = row["contact_user_id"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
                    contactUserId to PrivateContactRemark(
                        alias = row["alias"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                        mobile = row["mobile"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                        remark = row["remark"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                        tags = runCatching {
                            // If tags is not an array or holds a non-primitive, the whole list
                            // falls back to empty. JSON nulls are dropped.
                            row["tags"]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty()
                        }.getOrDefault(emptyList()),
                    )
                }.toMap()
                updateState { it.copy(remarks = remarks) }
            }
            .onFailure {
                // Earlier remarks stay cleared, and a later success does not reset remarkError.
                updateState { it.copy(remarkError = "Couldn't load private contact remarks.") }
            }
    }

    // Keeps the receiver's users and appends incoming users whose id is not present yet.
    private fun List<User>.mergeUsers(incoming: List<User>): List<User> {
        // For example, receiver [A, B] and incoming [B2, C] give [A, B, C], keeping the receiver's
        // B in its place.
        val byId = LinkedHashMap<String, User>()
        for (user in this) {
            byId[user.id] = user
        }
        for (user in incoming) {
            if (!byId.containsKey(user.id)) {
                byId[user.id] = user
            }
        }
        return byId.values.toList()
    }

}
