/*
 * Exchanges call signals as realtime broadcasts. start subscribes to this user's own topic and
 * re-emits each matching payload that decodes as a CallSignal on incomingSignals. send encodes a
 * CallSignal with the peer id as target and broadcasts it on that peer's topic, e.g. peer p7 gets
 * calls:p7. start calls stop first, so at most one collector and one subscribed topic exist per
 * instance. acceptingCallId is plain state that markAccepting sets for other code to read.
 */
package signaling

import app.realtime.RealtimeMessage
import app.realtime.SupabaseRealtimeClient
import app.solronix.core.model.CallSignalKind
import app.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/** The payload of a "call_signal" broadcast; [metadata] is JSON text such as {"video":"true"}. */
@Serializable
data class CallSignal(
    val kind: CallSignalKind,
    val callId: String = "",
    val conversationId: String = "",
    val callerId: String = "",
    val target: String = "",
    val metadata: String? = null,
)

/** Listens for call signals on the realtime topic "calls:<userId>" (senders broadcast there with sendCallSignal). */
class CallSignalingCoordinator(private val realtimeClient: SupabaseRealtimeClient, private val logger: Logger) {
    /**
     * Up to 16 signals can wait for slow collectors before emit suspends the realtime collector.
     * With no collectors and no replay, emitted signals are dropped.
     */
    private val signals = MutableSharedFlow<CallSignal>(extraBufferCapacity = 16)
    val incomingSignals: SharedFlow<CallSignal> = signals
    /**
     * Unknown keys from senders are skipped, and missing fields take the CallSignal defaults.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private var job: Job? = null
    /**
     * Remembered so stop unsubscribes exactly the topic start joined.
     */
    private var topic: String? = null

    fun start(scope: CoroutineScope, userId: String) {
        stop()
        val name = "calls:$userId"
        topic = name
        job = scope.launch {
            realtimeClient.messages.collect { message ->
                if (message is RealtimeMessage.Broadcast && message.topic == name && message.event == "call_signal") {
                    // A payload that fails to decode is logged and dropped; the collection
                    // continues.
                    runCatching { json.decodeFromJsonElement(CallSignal.serializer(), message.payload) }
                        .onSuccess { signals.emit(it) }
                        .onFailure { logger.warn("Signaling", it.message) }
                }
            }
        }
        realtimeClient.connect(scope)
        realtimeClient.subscribeBroadcast(name)
    }

    /** Sends [kind] of [callId] to [peerId] on the peer's topic "calls:<peerId>". */
    suspend fun send(peerId: String, kind: CallSignalKind, callId: String, conversationId: String, callerId: String, metadata: String? = null) =
        realtimeClient.sendCallSignal("calls:$peerId", json.encodeToJsonElement(CallSignal.serializer(), CallSignal(kind, callId, conversationId, callerId, peerId, metadata)).jsonObject)

    /** The call being answered here. */
    var acceptingCallId: String? = null

    fun markAccepting(callId: String) { acceptingCallId = callId }

    fun stop() {
        job?.cancel()
        job = null
        // Only unsubscribes this topic; unlike RealtimeCoordinator.stop, the shared client stays
        // connected.
        topic?.let { realtimeClient.unsubscribe(it) }
        topic = null
    }
}
