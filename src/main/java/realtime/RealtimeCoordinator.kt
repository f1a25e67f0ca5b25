/*
 * Keeps one collector on the realtime client's message stream and hands each Postgres change to
 * the repository for its table. start calls stop first, so repeated starts don't leave an older
 * collector running. It then needs a signed-in user id; without one it returns before launching or
 * subscribing anything. The collector is launched before connect and the six table subscriptions.
 * A change that fails to apply is logged and skipped, so the collection keeps going for later
 * changes.
 */
package realtime

import app.friends.ApplyTypingEventAction
import app.friends.DefaultFriendsRepository
import app.friends.DefaultNotificationRepository
import app.friends.syncConversations
import app.realtime.PostgresEventType
import app.realtime.RealtimeMessage
import app.realtime.SupabaseRealtimeClient
import app.solronix.core.data.repository.DefaultMessageRepository
import app.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import repository.DefaultConversationRepository
import repository.DefaultAccountRepository

/** Keeps the signed-in user's table subscriptions open and hands each change to its repository. */
class RealtimeCoordinator(
    private val realtimeClient: SupabaseRealtimeClient,
    private val messageRepository: DefaultMessageRepository,
    private val conversationRepository: DefaultConversationRepository,
    private val logger: Logger,
    private val notificationRepository: DefaultNotificationRepository,
    private val accountRepository: DefaultAccountRepository,
    private val friendsRepository: DefaultFriendsRepository,
) {
    /**
     * The running collector; null before the first start and after stop.
     */
    private var job: Job? = null

    fun start(scope: CoroutineScope) {
        stop()
        // Reads the account state's current value once. A null state or null userId ends start
        // here, with the client already disconnected by stop.
        val userId = accountRepository.observeState().value?.userId ?: return
        job = scope.launch {
            realtimeClient.messages.collect { message ->
                if (message is RealtimeMessage.PostgresChange) {
                    // runCatching stops one failing change, whether decoding or a repository call,
                    // from ending the collect. The warning carries only the exception message.
                    runCatching { apply(message) }.onFailure { logger.warn("Realtime", it.message) }
                }
            }
        }
        realtimeClient.connect(scope)
        // Row security decides which messages, conversations and friend rows reach this user.
        realtimeClient.subscribe("messages:$userId", "messages", "")
        // Each channel name is the table plus the user id, e.g. conversations:u42 for user u42.
        realtimeClient.subscribe("conversations:$userId", "conversations", "")
        // Only this channel passes a filter, narrowing to rows whose user_id equals this user
        // (user_id=eq.u42). The others pass an empty filter.
        realtimeClient.subscribe("notifications:$userId", "notifications", "user_id=eq.$userId")
        realtimeClient.subscribe("friend_requests:$userId", "friend_requests", "")
        realtimeClient.subscribe("friendships:$userId", "friendships", "")
        realtimeClient.subscribe("typing_status:$userId", "typing_status", "")
    }

    /**
     * With no running job the cancel is skipped, but the client is still disconnected.
     */
    fun stop() {
        job?.cancel()
        job = null
        realtimeClient.disconnect()
    }

    private suspend fun apply(change: RealtimeMessage.PostgresChange) {
        // A change for a table not listed here matches no branch and is ignored.
        when (change.table) {
            "messages" -> when (change.type) {
                // INSERT and UPDATE pass the new record. DELETE can only use oldRecord, preferring
                // local_id when it is a JSON primitive, else id. For example, {local_id:"c1",
                // id:"s9"} deletes c1.
                PostgresEventType.INSERT -> messageRepository.applyRemoteInsert(change.record)
                PostgresEventType.UPDATE -> messageRepository.applyRemoteUpdate(change.record)
                // Messages are stored under their local id.
                PostgresEventType.DELETE -> change.oldRecord?.let { it["local_id"] as? JsonPrimitive ?: it["id"] }?.jsonPrimitive?.content
                    ?.let { messageRepository.deleteLocally(it) }
            }
            // Another member's typing flag, read through the chat's typing state.
            "typing_status" -> ApplyTypingEventAction(change.record, messageRepository, null).invokeSuspend(Unit)
            "conversations" -> conversationRepository.syncConversations(false)
            // Reloads the inbox.
            "notifications" -> notificationRepository.clear()
            "friend_requests", "friendships" -> friendsRepository.refresh()
        }
    }
}
