/*
 * Keeps one Phoenix-protocol websocket to the realtime endpoint open in a loop that reconnects
 * five seconds after every close or failure, and turns incoming text frames into RealtimeMessage
 * values on a shared flow. Callers register topics with subscribe or subscribeBroadcast. That
 * registry (activeTopics and tables) outlives each socket, so every new connection joins all
 * active topics again, and a live session gets each new join at once. Join and leave frames are
 * built here with one shared, increasing ref, while the sending work is handed to SubscribeTask
 * and UnsubscribeTask on the session's own scope. disconnect cancels the loop and clears all topic
 * state, so topics must be subscribed again after the next connect.
 */
package app.realtime

import app.solronix.core.network.auth.AuthTokenRefresher
import app.util.Logger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import supabase.config.SupabaseConfig

/**
 * Phoenix websocket to /realtime/v1: table changes and broadcasts of the joined topics come out of
 * [messages]. The socket reconnects until [disconnect] and joins every topic again.
 */
class SupabaseRealtimeClient(
    internal val httpClient: HttpClient,
    internal val config: SupabaseConfig,
    internal val logger: Logger,
    private val tokenRefresher: AuthTokenRefresher,
) {
    // Topic -> (table, filter); broadcast-only topics have none.
    private val tables = ConcurrentHashMap<String, Pair<String, String>>()
    // Topics the callers subscribed to.
    internal val activeTopics: MutableSet<String> = ConcurrentHashMap.newKeySet()
    // Topics a join went out for; a later join of one is a rejoin.
    internal val joinedTopics: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * Each join or leave frame takes the next value as its "ref", starting at 1; disconnect does
     * not reset it.
     */
    internal val refCounter = AtomicInteger()
    /**
     * With no replay, a message emitted while nobody collects is dropped. Once 64 messages wait
     * for a slow collector, emit suspends dispatch, which stalls reading frames.
     */
    private val events = MutableSharedFlow<RealtimeMessage>(extraBufferCapacity = 64)
    val messages: SharedFlow<RealtimeMessage> = events
    /**
     * The socket coroutine writes this and callers on other threads read it. Null means no socket
     * is open, so subscribe only records the topic.
     */
    @Volatile private var session: DefaultClientWebSocketSession? = null
    private var job: Job? = null

    internal suspend fun fetchAccessToken(): String? = tokenRefresher.ensureFresh(false)

    fun connect(scope: CoroutineScope) {
        // A second connect while the loop runs is ignored, so at most one loop runs per client.
        if (job?.isActive == true) return
        job = scope.launch {
            val url = config.url.replaceFirst("http", "ws") +
                "/realtime/v1/websocket?apikey=${config.publishableKey}&vsn=1.0.0"
            while (isActive) {
                // Covers a failed connect and a dropped socket alike. A normal server close also
                // falls through to the delay and the next attempt.
                runCatching {
                    httpClient.webSocket(url) {
                        session = this
                        // The heartbeat runs in the session's scope, so it ends with that socket.
                        launch { with(RealtimeHeartbeat(this@webSocket, this@SupabaseRealtimeClient)) { runHeartbeat() } }
                        // Rejoining every active topic on each new socket is what lets
                        // subscriptions survive reconnects.
                        activeTopics.forEach { join(this, it) }
                        for (frame in incoming) if (frame is Frame.Text) dispatch(frame.readText())
                    }
                }.onFailure {
                    // runCatching also catches cancellation. This rethrows it when disconnect
                    // cancelled the job, so a deliberate stop ends the loop instead of being
                    // reported as a ConnectionError.
                    ensureActive()
                    events.emit(RealtimeMessage.ConnectionError(it.message ?: it.toString()))
                }
                // Cleared before the pause, so subscribe calls made between sockets wait for the
                // rejoin above.
                session = null
                delay(5_000)
            }
        }
    }

    /** Closes the socket and forgets every topic. */
    fun disconnect() {
        // No leave frames are sent here. Clearing the topic sets means the next connect joins
        // nothing until callers subscribe again.
        job?.cancel()
        job = null
        session = null
        activeTopics.clear()
        joinedTopics.clear()
        tables.clear()
    }

    /** Joins [topic] for every change of [table] that matches [filter] ("col=eq.value" or ""). */
    fun subscribe(topic: String, table: String, filter: String) {
        // Recorded before the join goes out, so buildRejoin adds the postgres_changes entries for
        // this topic.
        tables[topic] = table to filter
        subscribeBroadcast(topic)
    }

    fun subscribeBroadcast(topic: String) {
        activeTopics += topic
        // Without a socket the join waits for the next connection's rejoin pass.
        session?.let { join(it, topic) }
    }

    fun unsubscribe(topic: String) {
        // State is dropped first so a reconnect in between cannot rejoin the topic. The leave runs
        // only if a socket is open.
        activeTopics -= topic
        joinedTopics -= topic
        tables -= topic
        session?.let { s -> s.launch { with(UnsubscribeTask(this@SupabaseRealtimeClient, s, topic)) { unsubscribe() } } }
    }

    /** Sends [payload] as a "call_signal" broadcast on [topic] over HTTP. */
    suspend fun sendCallSignal(topic: String, payload: JsonObject) = deliverCallSignal(this, topic, payload)

    private fun join(session: DefaultClientWebSocketSession, topic: String) {
        // Launched on the session so the caller does not suspend, and the join dies with that
        // socket.
        session.launch { with(SubscribeTask(this@SupabaseRealtimeClient, session, topic)) { subscribe() } }
    }

    /**
     * Only this path marks the topic as joined. buildRejoin alone builds the same frame without
     * marking it.
     */
    internal fun buildJoin(topic: String, token: String): String {
        joinedTopics += topic
        return buildRejoin(topic, token)
    }

    /**
     * Produces
     * {"topic":"realtime:<topic>","event":"phx_join","payload":{"config":{...},"access_token":<token>},"ref":"<n>"}.
     */
    internal fun buildRejoin(topic: String, token: String): String = buildJsonObject {
        put("topic", topicName(topic))
        put("event", "phx_join")
        putJsonObject("payload") {
            putJsonObject("config") {
                val table = tables[topic]
                // A topic with no table entry came from subscribeBroadcast and gets broadcast and
                // presence options only.
                if (table == null) putBroadcastChannelConfig() else putChannelConfig(table.first, table.second)
            }
            put("access_token", token)
        }
        put("ref", refCounter.incrementAndGet().toString())
    }.toString()

    internal fun leaveMessage(topic: String): String = buildJsonObject {
        put("topic", topicName(topic))
        put("event", "phx_leave")
        putJsonObject("payload") {}
        put("ref", refCounter.incrementAndGet().toString())
    }.toString()

    private suspend fun dispatch(text: String) {
        val frame = Json.parseToJsonElement(text).jsonObject
        // Missing topic gives "". The "realtime:" prefix is stripped so messages carry the
        // caller's own topic name.
        val topic = frame["topic"]?.jsonPrimitive?.content.orEmpty().removePrefix("realtime:")
        // Frames whose payload is not a JSON object are dropped.
        val payload = frame["payload"] as? JsonObject ?: return
        val message = when (frame["event"]?.jsonPrimitive?.content) {
            // Only join replies carry postgres_changes; heartbeat and leave replies do not.
            "phx_reply" -> when {
                // A non-ok reply becomes a Failure with the server's reason, or "join failed" when
                // none is given.
                payload["status"]?.jsonPrimitive?.content != "ok" -> RealtimeMessage.Failure(topic,
                    (payload["response"] as? JsonObject)?.get("reason")?.jsonPrimitive?.content ?: "join failed")
                (payload["response"] as? JsonObject)?.containsKey("postgres_changes") == true -> RealtimeMessage.Subscribed(topic)
                else -> null
            }
            "phx_error" -> RealtimeMessage.Failure(topic, "channel error")
            "phx_close" -> RealtimeMessage.Unsubscribed(topic)
            "postgres_changes" -> payload["data"]?.jsonObject?.let { data ->
                RealtimeMessage.PostgresChange(
                    data["table"]!!.jsonPrimitive.content,
                    PostgresEventType.valueOf(data["type"]!!.jsonPrimitive.content),
                    data["record"] as? JsonObject ?: JsonObject(emptyMap()),
                    data["old_record"] as? JsonObject,
                )
            }
            "broadcast" -> RealtimeMessage.Broadcast(topic, payload["event"]?.jsonPrimitive?.content.orEmpty(),
                payload["payload"] as? JsonObject ?: JsonObject(emptyMap()))
            else -> null
        }
        // Unknown events and plain ok replies give null and are not emitted. A postgres_changes
        // frame missing table or type, or with an unknown type, throws here; that ends the frame
        // loop, which then reconnects.
        message?.let { events.emit(it) }
    }

    companion object {
        /**
         * Both join and leave frames use this prefix, and dispatch strips it again.
         */
        fun topicName(topic: String): String = "realtime:$topic"
    }
}
