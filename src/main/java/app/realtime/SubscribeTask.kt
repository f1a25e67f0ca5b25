/*
 * Sends a join, or a rejoin for a topic already in joinedTopics, for one topic over the session.
 * If the token fetch fails or its result fails the JWT-like check, only a warning is logged and
 * nothing is sent.
 */
package app.realtime

import app.notifications.util.AppHelpers
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.coroutines.CoroutineScope

internal class SubscribeTask(
    private val client: SupabaseRealtimeClient,
    private val session: DefaultClientWebSocketSession,
    private val topic: String
) {

    suspend fun CoroutineScope.subscribe() {
        val token = runCatching { client.fetchAccessToken() }.getOrNull()
        if (!AppHelpers.isJwtLike(token)) {
            client.logger.warn("Realtime", "Skipping Realtime join until authentication is available")
            return
        }
        // Any exception from building or sending the message is discarded, so the caller can't
        // tell whether the join went out.
        runCatching {
            session.send(
                Frame.Text(
                    if (client.joinedTopics.contains(topic)) {
                        client.buildRejoin(topic, token!!)
                    } else {
                        client.buildJoin(topic, token!!)
                    }
                )
            )
        }
    }
}
