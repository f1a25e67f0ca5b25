/*
 * Implements CallRepository mostly by handing itself to actions in app.friends for sync,
 * mark-connected, clear and delete. Those actions reach its collaborators through the alias
 * properties below. Sync, clear and delete switch to the io dispatcher, while markConnected and
 * updateCallStatus run on the caller's. updateCallStatus writes the end of a call straight to the
 * server row with a PATCH. observeHistory reads only the local call_sessions cache, not the
 * server.
 */
package app.solronix.core.data.repository

import app.friends.CallHistoryClearContinuation
import app.friends.CallRepository
import app.friends.DefaultAuthRepository
import app.friends.DefaultConversationRepository
import app.friends.DeleteCallAction
import app.friends.MarkConnectedAction
import app.friends.endpoint
import app.friends.restRequest
import app.friends.syncCallHistoryContinuation
import app.preferences.callHistoryStore
import app.solronix.core.model.CallSession
import app.solronix.core.model.CallStatus
import app.solronix.core.model.CallType
import app.solronix.core.network.dto.CallHistoryRow
import app.solronix.core.network.rest.SupabaseRestApi
import app.util.TimeProvider
import data.local.ConversationMemberDao
import db.CallSessionDao
import dispatch.AppDispatchers
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import preferences.SyncPreferences

/** The call history: call_history rows cached in call_sessions; hidden call ids kept per user in gaga_hidden_calls. */
class DefaultCallRepository(
    val callSessionDao: CallSessionDao,
    val conversationMemberDao: ConversationMemberDao,
    val api: SupabaseRestApi,
    val messageRepository: DefaultMessageRepository,
    val friendsRepository: DefaultConversationRepository,
    val authRepository: DefaultAuthRepository,
    val timeProvider: TimeProvider,
    val dispatchers: AppDispatchers,
    val syncPreferences: SyncPreferences,
) : CallRepository {
    // The names the bodies in app.friends use.
    val authSession get() = authRepository
    /**
     * privacyApi is the same client as api; the aliases hold no state of their own.
     */
    val privacyApi get() = api
    val callDao get() = callSessionDao
    /**
     * Both callDao and conversationDao resolve to callSessionDao.
     */
    val conversationDao get() = callSessionDao
    /**
     * This is a getter, so the store is looked up from SyncPreferences' context on every access;
     * syncSource returns this same store.
     */
    val historyStore get() = syncPreferences.context.callHistoryStore
    val syncSource get() = historyStore

    /** Syncs the call history (PeriodicSyncWorker's step). */
    override suspend fun endCall() = withContext(dispatchers.io) { syncCallHistoryContinuation() }

    /** The same sync under the name RefreshDailyLifeJob calls before reading the records. */
    suspend fun load() = endCall()

    /**
     * Runs on the calling dispatcher, unlike clearHistory and deleteCall, which move to io.
     */
    suspend fun markConnected(callId: String) = MarkConnectedAction(this, callId).execute()

    /** Ends [callId]'s call_history row as the call ended: its [status], end time and [durationSec]. */
    override suspend fun updateCallStatus(callId: String, status: CallStatus, durationSec: Long?) {
        api.client.patch(restRequest(endpoint(api.config.baseUrl, "/call_history"), api).apply {
            // The PostgREST filter id=eq.<callId> limits the PATCH to that one row; an id that
            // matches no row changes nothing.
            parameter("id", "eq.$callId")
            // return=minimal asks the server to send no row back, and the response body is not
            // read here.
            header("Prefer", "return=minimal")
            contentType(ContentType.Application.Json)
            // status.name.lowercase() gives the same strings as CallStatus' SerialNames, for
            // example MISSED becomes "missed". ended_at is this device's clock in ms at request
            // time, and a null durationSec is sent as JSON null.
            setBody(buildJsonObject { put("status", status.name.lowercase()); put("ended_at", timeProvider.nowMillis()); put("duration_sec", durationSec) })
        })
    }

    /**
     * The continuation is invoked as a function, inside the io dispatcher.
     */
    suspend fun clearHistory() = withContext(dispatchers.io) { CallHistoryClearContinuation(this@DefaultCallRepository)() }

    suspend fun deleteCall(callId: String) = withContext(dispatchers.io) { DeleteCallAction(this@DefaultCallRepository, callId).execute() }

    /** The cached history, newest first. */
    fun observeHistory() = callSessionDao.observeAll().map { rows ->
        rows.map { CallSession(it.sessionId, it.conversationId, it.initiatorId, CallType.valueOf(it.type), it.startedAt, it.endedAt,
            CallStatus.valueOf(it.status), it.peerId, it.peerName, it.peerAvatar, it.durationMs, it.isOutgoing) }
    }

    /** The other participant of [row], as seen by [userId]. */
    fun toConversationId(row: CallHistoryRow, userId: String): String? = if (row.callerId == userId) row.calleeId else row.callerId
}
