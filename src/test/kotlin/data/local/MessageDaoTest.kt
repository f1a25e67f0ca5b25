/*
 * Round-trips one fully populated message entity through the message DAO. The entity is absent
 * before the insert and afterwards comes back equal both by local ID and by client message ID.
 */
package data.local

import entity.MessageEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageDaoTest : DatabaseTest() {
    @Test
    fun storedMessageComesBackByLocalId() = runBlocking {
        val dao = database.messageDao()
        // Fractional and negative coordinates and a scheduled time are set, so the equality checks
        // also cover those stored values.
        val message = MessageEntity(
            localId = "local-1", clientMessageId = "client-1", serverMessageId = null, conversationId = "conv-1",
            senderId = "user-1", type = "TEXT", text = "hello", mediaUrl = null, thumbnailUrl = null,
            replyToMessageId = null, createdAtClient = 1_000L, createdAtServer = null, sortTimestamp = 1_000L,
            status = "PENDING", editedAt = null, deletedAt = null, senderName = "Ann", senderAvatar = null,
            uploadProgress = null, localMediaPath = null, mediaMime = null, mediaSize = null, mediaDurationMs = null,
            latitude = 1.5, longitude = -2.25, mediaUrls = null, reactions = null, forwardedFrom = null,
            contactName = null, contactPhone = null, hiddenForMe = false, liveExpiresAt = null, pollQuestion = null,
            pollOptions = null, scheduledAt = 5_000L,
        )

        // The lookup returns null first, so the row read back later can only come from this
        // insert.
        assertNull(dao.getById("local-1"))
        dao.insert(message)

        assertEquals(message, dao.getById("local-1"))
        // The same row is reached through its client ID, not only its local ID.
        assertEquals(message, dao.getByClientId("client-1"))
    }
}
