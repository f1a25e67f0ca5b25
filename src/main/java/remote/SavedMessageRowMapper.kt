/*
 * Builds a SavedMessage from one saved_messages JSON object key by key. Missing text keys become
 * empty strings or null depending on the model field.
 */
package remote

import app.solronix.core.model.SavedMessage
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.time.Instant

/** A saved_messages row as the model; times are epoch millis or ISO-8601 text. */
object SavedMessageRowMapper {
    @JvmStatic
    fun toSavedMessage(row: JsonObject): SavedMessage {
        // Null for a missing key or JSON null.
        fun text(key: String) = row[key]?.jsonPrimitive?.contentOrNull
        // Tries a number first, then text that Instant.parse accepts. For example, 1700 stays
        // 1700, ISO text becomes its epoch millis, and anything else is null.
        fun time(key: String) = row[key]?.jsonPrimitive?.let { value ->
            value.longOrNull ?: value.contentOrNull?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
        }
        // One value feeds both time and savedAt; a missing or unreadable created_at gives 0 for
        // both.
        val savedAt = time("created_at") ?: 0L
        return SavedMessage(
            id = text("id").orEmpty(),
            userId = text("user_id").orEmpty(),
            messageCompositeId = text("source_message_id"),
            friendId = text("friend_id"),
            text = text("text").orEmpty(),
            time = savedAt,
            senderType = text("sender_type").orEmpty(),
            messageType = text("message_type").orEmpty(),
            savedAt = savedAt,
            senderName = text("sender_name"),
            originalSenderId = text("original_sender_id"),
            mediaUrl = text("media_url"),
            caption = text("caption"),
            size = row["size"]?.jsonPrimitive?.longOrNull,
        )
    }
}
