/*
 * Uploads a file into the chat-media bucket and checks that MessageRepository turns the stored
 * reference into a signed URL whose download matches the file byte for byte.
 */
package app.solronix.storage

import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import testing.BackendUser

class MessageRepositoryTest {
    @Test
    fun chatMediaUrlIsOpenedThroughASignedUrl() = runBlocking {
        val user = BackendUser()
        val storage = StorageClient(user.client, user.config, user.store)
        // Byte values repeat 0 to 255 because toByte keeps only the low 8 bits; index 256 is
        // stored as 0.
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(2000) { it.toByte() }) }
        val stored = storage.uploadFile("chat-media", storage.objectPath(user.id, "u1", "jpg"), file, "image/jpeg")

        // The not-null assertion fails the test if no URL could be resolved.
        val url = MessageRepository(storage, user.store).resolveSignedUrl(stored)!!

        assertArrayEquals(file.readBytes(), URL(url).openStream().use { it.readBytes() })
    }
}
