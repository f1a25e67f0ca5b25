package app.friends

import app.solronix.core.data.repository.DefaultCallRepository
import app.solronix.core.model.User
import app.mapper.EntityMappers
import app.preferences.HiddenCallsFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.cancellation.CancellationException
import app.load.state.LoadState as Outcome
import remote.ConversationMapper

/**
 * Body of [DefaultCallRepository.syncHistory]. Loads the hidden call ids
 * and the call history, fetches and caches the profiles of the other
 * participants (best-effort), resolves missing conversation ids, then
 * persists each joined entry into the cache while the signed-in user is
 * still the same. Unparseable rows drop out of the distinct id set.
 */
internal suspend fun DefaultCallRepository.syncCallHistoryContinuation() {
    // Without a signed-in user there is nothing to sync, so this returns before any network call.
    val currentUserId = authSession.currentSession.value?.userId.orEmpty()
    if (currentUserId.isBlank()) return
    val hidden = app.preferences.HiddenCallsFlow(historyStore.data, currentUserId).first()
    // Hidden calls are removed first, so they are neither used for profile lookups nor persisted.
    val rows = privacyApi.getCallHistory(100).filterNot { it.id in hidden }
    val callerIds =
        rows
            .mapNotNull { toConversationId(it, currentUserId) }
            .distinct()
    val members: Map<String, User> =
        if (callerIds.isEmpty()) {
            emptyMap()
        } else {
            // Any failure while fetching or caching profiles is treated as an empty map. Entries
            // are then stored without display name or avatar instead of failing the sync.
            try {
                val models = privacyApi.getUsers(callerIds).map { ConversationMapper.toUserModel(it) }
                if (models.isNotEmpty()) {
                    conversationMemberDao.insertAll(models.map { EntityMappers.toUserRecord(it, timeProvider.now()) })
                }
                models.associateBy { it.id }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                emptyMap()
            }
        }
    val cached = members
    // Conversation ids for the snapshot join (best-effort, never fails
    // the sync): lazily resolve 1:1 conversation ids for rows without one.
    val conversationMetadata = LinkedHashMap<String, String>()
    if (currentUserId.isNotBlank()) {
        rows
            .filter { it.conversationId.isNullOrBlank() }
            .mapNotNull { row -> toConversationId(row, currentUserId) }
            .distinct()
            .forEach { otherId ->
                runCatching {
                    val result = friendsRepository.updateFriendNickname(currentUserId, otherId)
                    if (result is Outcome.Success) {
                        conversationMetadata[otherId] = result.data
                    }
                }.onFailure { if (it is CancellationException) throw it }
            }
    }
    val metaByConversation = conversationMetadata

    // Skip persisting when the signed-in user changed during the sync.
    if (currentUserId != authSession.currentSession.value?.userId) return
    // Rows whose conversation id resolves to null are still stored, with null metadata and profile
    // fields.
    rows.forEach { row ->
        val conversationId = toConversationId(row, currentUserId)
        val callerProfile = conversationId?.let { cached[it] }
        val entry =
            ConversationMapper.toCallHistory(
                row,
                conversationId?.let { metaByConversation[it] },
                conversationId,
                callerProfile?.displayName,
                callerProfile?.avatarUrl,
                currentUserId.isNotBlank() && row.callerId == currentUserId,
            )
        callSessionDao.upsert(EntityMappers.toCallRecord(entry))
    }
}
