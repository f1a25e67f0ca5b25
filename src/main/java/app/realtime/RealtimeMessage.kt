/*
 * Lists the kinds of event a realtime connection can report: subscription state for a topic, table
 * row changes, broadcast messages and connection errors. Consumers can match on it exhaustively
 * because it is sealed.
 */
package app.realtime

import kotlinx.serialization.json.JsonObject

sealed interface RealtimeMessage {
    data class Subscribed(val topic: String) : RealtimeMessage
    data class Failure(val topic: String, val message: String) : RealtimeMessage
    data class Unsubscribed(val topic: String) : RealtimeMessage
    /**
     * oldRecord is nullable because not every change carries the previous row.
     */
    data class PostgresChange(
        val table: String,
        val type: PostgresEventType,
        val record: JsonObject,
        val oldRecord: JsonObject?,
    ) : RealtimeMessage
    /**
     * payload holds the broadcast's own JSON object, such as the one SendBroadcastRequest sends.
     */
    data class Broadcast(val topic: String, val event: String, val payload: JsonObject) : RealtimeMessage
    data class ConnectionError(val message: String) : RealtimeMessage
}
