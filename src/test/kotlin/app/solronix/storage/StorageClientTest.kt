/*
 * Uploads bytes to an avatar path and reads them back through a signed URL, which shows that
 * upload and signing agree on the bucket and path.
 */
package app.solronix.storage

import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import testing.BackendUser

class StorageClientTest {
    @Test
    fun uploadedAvatarIsReadBackThroughItsSignedUrl() = runBlocking {
        val user = BackendUser()
        val storage = StorageClient(user.client, user.config, user.store)
        // toByte keeps the low 8 bits; index 40 gives 280, which is stored as 24.
        val bytes = ByteArray(3000) { (it * 7).toByte() }
        val path = storage.avatarPath(user.id, "png")

        storage.uploadAvatar(path, bytes, "image/png")

        // The bucket name passed here has to be the one uploadAvatar stored the object in.
        val signed = storage.createSignedUrl("avatars", path, 60)
        assertArrayEquals(bytes, URL(signed).openStream().use { it.readBytes() })
    }
}
