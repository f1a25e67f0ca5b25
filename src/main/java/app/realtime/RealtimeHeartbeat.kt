/*
 * Keeps a Phoenix-style realtime websocket alive: the loop runs until its coroutine scope stops
 * being active. Each pass sends a heartbeat on the phoenix topic, then pushes a newly fetched
 * access token to every topic in the client's active set. All messages take their ref from the
 * client's shared counter, so refs stay unique across these and the client's other messages. A
 * token that fails the check ends the loop with an exception.
 */
package app.realtime

import app.notifications.util.AppHelpers
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

internal class RealtimeHeartbeat(
    private val session: DefaultClientWebSocketSession,
    private val client: SupabaseRealtimeClient
) {

    // Sends a heartbeat every 25 seconds and refreshes the access token on every active topic.
    suspend fun CoroutineScope.runHeartbeat() {
        while (isActive) {
            // The wait comes first, so the first heartbeat goes out 25 seconds after start; delay
            // also ends the loop early if the coroutine is cancelled.
            delay(25_000)
            val heartbeat = buildJsonObject {
                put("topic", "phoenix")
                put("event", "heartbeat")
                putJsonObject("payload") {}
                put("ref", client.refCounter.incrementAndGet().toString())
            }
            session.send(Frame.Text(heartbeat.toString()))

            val token = client.fetchAccessToken()
            // This check runs after the heartbeat has already been sent, and the exception
            // propagates out of runHeartbeat.
            if (!AppHelpers.isJwtLike(token)) {
                throw IllegalStateException("Realtime access token unavailable")
            }
            // toList copies the topics first, so changes to the set while messages are sent don't
            // affect this pass.
            client.activeTopics.toList().forEach { topic ->
                val message = buildJsonObject {
                    put("topic", SupabaseRealtimeClient.topicName(topic))
                    put("event", "access_token")
                    putJsonObject("payload") {
                        put("access_token", token)
                    }
                    put("ref", client.refCounter.incrementAndGet().toString())
                }
                session.send(Frame.Text(message.toString()))
            }
        }
    }
}
