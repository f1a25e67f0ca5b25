/*
 * Stores a contact's photo through DefaultContactPhotoOverridesRepository and then deletes it. The
 * test checks that no file is left in the signed-in user's contact_photos folder and that the
 * contact has no entry in the uploads flow. The repository runs on an in-memory Room database with
 * a ChatSyncSource made by a dynamic proxy.
 */
package app.friends

import android.content.Context
import android.net.Uri
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.session.AuthSession
import app.solronix.core.database.GagaDatabase
import dispatch.DefaultDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ContactPhotoOverridesTest {
    @Test
    fun removedPhotoLeavesNoFileOrRow() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The user id "me" matches the contact_photos/me folder checked at the end.
        val session = MutableStateFlow(AuthSession("me", "t", "r", 0, null, null, null))
        // The proxy returns the session flow for observeState and null for every other method.
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatSyncSource::class.java)) { _, m, _ ->
            if (m.name == "observeState") session else null
        } as ChatSyncSource
        val db = Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).allowMainThreadQueries().build()
        val repo = DefaultContactPhotoOverridesRepository(context, db.contactDao(), auth, DefaultDispatchers())
        // A two-byte file in the cache directory is the source handed to uploadMedia as a file
        // Uri.
        val src = File(context.cacheDir, "a.png").apply { writeBytes(byteArrayOf(1, 2)) }
        assertEquals(true, repo.uploadMedia("friend", Uri.fromFile(src)))
        assertEquals(setOf("friend"), repo.mediaUploadsFlow().first().keys)
        repo.deleteMedia("friend")
        // listFiles()!! requires the folder itself to remain; only its files must be gone.
        assertEquals(0, File(context.filesDir, "contact_photos/me").listFiles()!!.size)
        assertEquals(emptySet<String>(), repo.mediaUploadsFlow().first().keys)
    }
}
