/*
 * Sends the client's leave message for one topic, discarding any send failure so it never reaches
 * the caller.
 */
package app.realtime

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.coroutines.CoroutineScope

internal class UnsubscribeTask(
    private val client: SupabaseRealtimeClient,
    private val session: DefaultClientWebSocketSession,
    private val topic: String
) {

    suspend fun CoroutineScope.unsubscribe() {
        runCatching {
            session.send(Frame.Text(client.leaveMessage(topic)))
        }
    }
}
