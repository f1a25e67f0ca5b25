/*
 * Sends each kind of media through a chat view model and checks what lands on the server. Shared
 * helpers do the groundwork. picked writes bytes to a cache file, png draws a solid 8×8 bitmap,
 * sentRow waits for the newest local message to be SENT and fetches the newest server row, and
 * storedType reads a stored URL's Content-Type. The tests cover a two-photo album, a captioned
 * file with the size limit, a video from a content provider, and a voice note with its permission
 * flow and duration. A last test sends a view-once photo that a second member can open only once.
 * PickedPhotos gives the picked content URIs their MIME type.
 */
package app.chat.presentation

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import testing.app
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.solronix.core.model.MessageStatus
import app.solronix.core.network.dto.MessageRow
import app.solronix.core.network.rest.SupabaseRestApi
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import messages.ImageMessageService
import app.chat.ui.ViewOncePhotoFetch
import app.chat.ui.ViewOncePhotoViewModel
import testing.authRepository
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class ChatMediaTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets a fresh user, chat and
     * view model.
     */
    private val setup = ChatViewModelTest()
    private val user = BackendUser()
    private val chat = setup.chat(user)
    private val vm = setup.chatViewModel(user, chat)

    /** A picked file in the cache, as the picker hands it over. */
    private fun picked(name: String, bytes: ByteArray) = Uri.fromFile(File(vm.context.cacheDir, name).apply { writeBytes(bytes) })

    /**
     * Fills an 8×8 ARGB bitmap with one colour and compresses it to PNG; PNG is lossless, so the
     * quality value of 100 is ignored.
     */
    private fun png(color: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** The chat's newest row on the server, once the local copy is sent. */
    private fun sentRow(): MessageRow {
        // Treats the view model's first entry and the server fetch's first row as the newest
        // message.
        setup.waitFor { vm.messages.value.firstOrNull()?.status == MessageStatus.SENT }
        return runBlocking { SupabaseRestApi(user.client, user.config, user.store).fetchMessages(chat) }.first()
    }

    /**
     * Opening the connection fetches the stored object, and contentType is the Content-Type header
     * the server sends with it.
     */
    private fun storedType(url: String) = URL(url).openConnection().contentType

    @Test
    fun twoPhotosGoUpAsOneAlbumMessage() {
        // Each file name includes the colour int, so the two photos are written to distinct files.
        val photos = listOf(Color.RED, Color.BLUE).map { picked("photo$it.png", png(it)) }
        ChatMediaSender(vm, mutableStateOf<String?>("Trip"))(photos, "Trip", false)
        val row = sentRow()
        // Both photos are sent in one call and come back as a single image row carrying the
        // caption.
        assertEquals("image" to "Trip", row.type to row.body)
        // Both PNGs come back stored as JPEG, with one URL per photo in mediaUrls.
        assertEquals(listOf("image/jpeg", "image/jpeg"), row.mediaUrls!!.map(::storedType))
    }

    @Test
    fun aFileGoesUpWithItsCaptionAndAnOversizedOneIsRefused() {
        // 26 × 1,048,576 bytes is 26 MiB, above the 25 MB limit that the error message names, so
        // the send has to be refused.
        vm.sendMedia(picked("big.bin", ByteArray(26 * 1_048_576)), "file", "")
        setup.waitFor { vm.errorMessage.value != null }
        assertEquals("This file is too large. Maximum size is 25 MB.", vm.errorMessage.value)
        val bytes = "minutes of the meeting".toByteArray()
        vm.sendMedia(picked("notes.txt", bytes), "file", "Notes")
        val row = sentRow()
        assertEquals("file" to "Notes", row.type to row.body)
        // The fetched bytes must match exactly, so the file is stored unchanged.
        assertArrayEquals(bytes, URL(row.mediaUri).readBytes())
    }

    @Test
    fun aPickedVideoGoesUpAsAVideoMessage() {
        Robolectric.setupContentProvider(PickedPhotos::class.java, "picked")
        val clip = Uri.parse("content://picked/clip.mp4")
        val bytes = ByteArray(4096) { it.toByte() }
        shadowOf(vm.context.contentResolver).registerInputStream(clip, ByteArrayInputStream(bytes))
        vm.sendMedia(clip, "video", "Goal")
        val row = sentRow()
        // The .mp4 path makes the provider report video/mp4, and the stored object must keep that
        // Content-Type.
        assertEquals(listOf("video", "Goal", "video/mp4"), listOf(row.type, row.body, storedType(row.mediaUri!!)))
        assertArrayEquals(bytes, URL(row.mediaUri).readBytes())
    }

    @Test
    fun aRecordedVoiceNoteGoesUpAsAudioWithItsDuration() {
        // The voice note asks for the microphone first (AudioPermissionAction); once it is allowed, it records.
        val asked = mutableListOf<String>()
        // This launcher only records each requested permission, so no dialog is shown; the
        // contract is RequestPermission.
        val microphone = object : ActivityResultLauncher<String>() {
            override fun launch(input: String, options: ActivityOptionsCompat?) { asked += input }
            override fun unregister() {}
            override val contract get() = ActivityResultContracts.RequestPermission()
        }
        AudioPermissionAction(vm.context, vm, microphone)()
        // Without the permission, the first call only asks, and recording stays inactive.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO) to false, asked to vm.recordingState.value.isActive)
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Once the permission is granted, the call records without asking again, so asked keeps
        // its single entry.
        AudioPermissionAction(vm.context, vm, microphone)()
        assertEquals(1, asked.size)
        // outputFile is non-null once recording has started; writing bytes gives the upload some
        // content.
        vm.audioRecorder.outputFile!!.writeBytes(ByteArray(2048) { it.toByte() }) // what the microphone wrote
        // The 300 ms of wall-clock time gives the recording a length, and the assertion below
        // expects duration_ms to be at least 300.
        Thread.sleep(300)
        StopRecordingFunction(vm)()
        val row = sentRow()
        assertEquals("audio" to "audio/mp4", row.type to storedType(row.mediaUri!!))
        assertTrue(row.extras!!["duration_ms"]!!.jsonPrimitive.long >= 300)
    }

    @Test
    fun aViewOncePhotoIsListedInTheOtherMembersChatAndOpensOnce() {
        val reader = BackendUser()
        // This chat has two members, and the sender's view model belongs to user, apart from the
        // shared vm.
        val chat = setup.chat(user, reader)
        val sender = setup.chatViewModel(user, chat)
        Robolectric.setupContentProvider(PickedPhotos::class.java, "picked")
        val photo = Uri.parse("content://picked/photo.png")
        val bytes = ByteArray(64) { it.toByte() }
        shadowOf(vm.context.contentResolver).registerInputStream(photo, ByteArrayInputStream(bytes))
        // The picker's Send (CallLambda kind 1): a second Send while the first runs is ignored.
        val picked = mutableStateOf<Uri?>(photo)
        app.calls2.CallLambda(1, sender, picked)(photo)
        app.calls2.CallLambda(1, sender, picked)(photo)
        setup.waitFor { sender.snackbar.value == "View-once photo sent" }
        // picked is reset to null once the send goes through.
        assertEquals(null, picked.value)
        // A view model for the second member reads the message from the shared chat.
        val listed = setup.chatViewModel(reader, chat).messages
        setup.waitFor { listed.value.isNotEmpty() }
        val open = ViewOncePhotoFetch(ViewOncePhotoViewModel(ImageMessageService(reader.config, reader.store, reader.refresher), reader.authRepository()),
            reader.id, listed.value.single { it.isViewOnce })
        // The first open returns the exact bytes; the second open must throw, so the photo opens
        // only once.
        assertArrayEquals(bytes, runBlocking { open() })
        assertTrue(runCatching { runBlocking { open() } }.isFailure)
    }
}

/** The picker's provider, which names the picked item's type (a video by its .mp4 name, else a photo). */
class PickedPhotos : ContentProvider() {
    /**
     * Only getType does any work: query returns null, and insert, delete and update change
     * nothing.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri) = if (uri.path!!.endsWith(".mp4")) "video/mp4" else "image/png"
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
