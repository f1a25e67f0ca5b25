/*
 * Sends a call signal to a realtime topic through an HTTP broadcast request rather than an open
 * socket. deliverCallSignal wraps SendBroadcastRequest in a five-second timeout and turns timeouts
 * and request failures into warnings, so callers never see them. Cancellation of the calling
 * coroutine is still passed on.
 */
package app.realtime

import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

internal suspend fun deliverCallSignal(
    client: SupabaseRealtimeClient,
    topic: String,
    payload: JsonObject,
) {
    try {
        // A request still running after 5000 ms is cancelled and logged as a timeout below.
        withTimeout(5000L) {
            SendBroadcastRequest(client, topic, payload)
        }
    } catch (error: TimeoutCancellationException) {
        client.logger.warn("Realtime", "Call signal delivery timed out")
    } catch (error: CancellationException) {
        // Rethrown so that cancelling the caller's scope still stops the caller.
        throw error
    } catch (error: Exception) {
        client.logger.warn("Realtime", "Call signal delivery failed")
    }
}

internal suspend fun SendBroadcastRequest(
    client: SupabaseRealtimeClient,
    topic: String,
    payload: JsonObject,
) {
    // With no access token the function returns without sending anything, and the caller logs
    // nothing.
    val token = client.fetchAccessToken() ?: return
    val response = client.httpClient.post(
        "${client.config.url}/realtime/v1/api/broadcast",
    ) {
        header("apikey", client.config.publishableKey)
        header(HttpHeaders.Authorization, "Bearer $token")
        contentType(ContentType.Application.Json)
        setBody(
            buildJsonObject {
                putJsonArray("messages") {
                    add(
                        buildJsonObject {
                            // A topic of "realtime:room1" is sent as "room1"; a topic without the
                            // prefix is sent unchanged.
                            put("topic", topic.removePrefix("realtime:"))
                            put("event", "call_signal")
                            put("payload", payload)
                        },
                    )
                }
            }.toString(),
        )
    }
    // Any status outside 200..299 throws IllegalStateException, which deliverCallSignal catches
    // and logs as a failure.
    check(response.status.value in 200..299) {
        "Broadcast HTTP ${response.status.value}"
    }
}
