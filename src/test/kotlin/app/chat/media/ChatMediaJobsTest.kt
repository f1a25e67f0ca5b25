/*
 * Drives the chat's attachment and media flows from end to end under Robolectric and Compose's
 * test rule. Most tests build a backend user, a chat and its ChatViewModel through
 * ChatViewModelTest, set one screen, click through it by visible text and content descriptions,
 * and then check either what the screen shows or the first row the server stored. An
 * ActivityResultRegistryOwner answers system pickers and permission requests at once. The contact
 * sheet's view model is put in a ViewModelStore before the sheet looks for it. Shadows supply
 * geocoder answers and video metadata the host can't produce, and writeH264Clip builds a real MP4
 * for the trim export to copy.
 */
package app.chat.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.hasScrollAction
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.chat.presentation.AttachmentBrowserViewModel
import app.chat.presentation.ChatAttachMenu
import app.chat.presentation.snackbar
import app.chat.presentation.PickedPhotos
import app.chat.presentation.ChatScreen
import app.chat.presentation.ChatViewModelTest
import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.location.LocationManager
import org.robolectric.Shadows.shadowOf
import app.friends.DefaultSavedMessagesRepository
import app.friends.MessagePageLoader
import dispatch.DefaultDispatchers
import groups.GroupTesting
import kotlinx.coroutines.MainScope
import app.solronix.core.model.MessageStatus
import java.io.File
import java.net.URL
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import kotlinx.serialization.json.jsonObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.muxer.BufferInfo
import androidx.media3.muxer.Mp4Muxer
import java.nio.ByteBuffer
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import testing.BackendUser
import testing.DeviceContacts
import testing.mp4DurationUs
import testing.servedPhoto
import app.solronix.core.network.dto.UserRow
import app.solronix.core.network.rest.SupabaseRestApi
import testing.setThemed
import testing.turnUntil
import testing.waitUntilFetched

@RunWith(RobolectricTestRunner::class)
class ChatMediaJobsTest {
    /**
     * The rule allows content to be set only once per test, so each test makes exactly one
     * setThemed or setContent call, either directly or through openMapPicker, and every node
     * lookup comes after it.
     */
    @get:Rule val compose = createComposeRule()

    /**
     * The photo is a real 8 x 8 white PNG in the cache directory, and the message points
     * localMediaPath at it, so the viewer opens a file already on the device. The four no-op
     * lambdas leave the viewer's other callbacks inert while the shared check drives the text
     * dialog.
     */
    @Test
    fun textFromAnImageRunsTheChineseRecognizerAndItsFailureReachesTheUser() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val image = File(context.cacheDir, "scan.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The media viewer's Media actions sheet opens the dialog on the photo's file.
        val photo = app.solronix.core.model.Message(id = "scan", chatId = "chat", senderId = "me", type = app.solronix.core.model.MessageType.IMAGE,
            createdAt = 0L, status = MessageStatus.SENT, localMediaPath = image.path)
        compose.setThemed { app.chat.ui.MediaViewer(photo, {}, {}, {}, {}) }
        extractTextShowsTheRecognizersFailure()
    }

    /**
     * servedPhoto serves a PNG at the given path and hands its address to the block. The message
     * carries only mediaUrl. waitUntilFetched holds the test until that address has been fetched,
     * so the extraction starts after the viewer has its downloaded copy.
     */
    @Test
    fun textFromAReceivedPhotoRunsOnTheCopyTheViewerDownloaded() = servedPhoto("/photo.png") { url ->
        // A friend's photo: no file on this device, only its address.
        val photo = app.solronix.core.model.Message(id = "received", chatId = "chat", senderId = "friend", type = app.solronix.core.model.MessageType.IMAGE,
            createdAt = 0L, status = MessageStatus.SENT, mediaUrl = url)
        compose.setThemed { app.chat.ui.MediaViewer(photo, {}, {}, {}, {}) }
        compose.waitUntilFetched(url)
        extractTextShowsTheRecognizersFailure()
    }

    /** The viewer's Media actions, Extract / translate text, Chinese, Extract: the dialog shows the recognizer's answer. */
    private fun extractTextShowsTheRecognizersFailure() {
        compose.onNodeWithContentDescription("Media actions").performClick()
        compose.onNodeWithText("Extract / translate text").performClick()
        compose.waitForIdle()
        // texts counts every node that carries text, because an empty substring is contained in
        // any string. The count is taken after the dialog settles and before the Chinese and
        // Extract clicks. The wait below therefore needs those clicks to leave the number
        // unchanged and the error to add exactly one node: with 12 nodes counted here, the wait
        // ends at 13.
        val texts = { compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes().size }
        val shown = texts()
        compose.onNodeWithText("Chinese").performClick()
        compose.onNodeWithText("Extract").performClick()
        // Under the host no recognizer module loads: its error is the one line the dialog adds.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Extract").fetchSemanticsNodes().isNotEmpty() && texts() == shown + 1 }
        // With the recognizer failing, the dialog has no extracted text to act on, and the Copy
        // button must be absent.
        compose.onNodeWithText("Copy").assertDoesNotExist()
    }

    /** Opens the attach menu's Location, lets a fix come in, and opens its map picker. */
    private fun openMapPicker(setup: ChatViewModelTest, vm: app.chat.presentation.ChatViewModel) {
        // Location permission is granted on the application's shadow, and both the location
        // setting and the GPS provider are switched on, so a GPS location can be delivered to
        // whatever listener the menu registers.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java)).apply { setLocationEnabled(true); setProviderEnabled(LocationManager.GPS_PROVIDER, true) }
        // The location is stamped with the current wall-clock time at latitude 1.0 and longitude
        // 2.0. It only has to make the preview appear. No test asserts these coordinates.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 1.0; longitude = 2.0; accuracy = 5f; time = System.currentTimeMillis() }
        // The registry answers the permission launch with a map that grants ACCESS_FINE_LOCATION,
        // the result shape of the multiple-permissions contract, so the request is granted without
        // any dialog.
        compose.setThemed { CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker(mapOf(Manifest.permission.ACCESS_FINE_LOCATION to true))) { ChatAttachMenu(vm) } }
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Location").performClick()
        // simulateLocation runs inside the polled condition, so the same location is sent again on
        // every poll until the view model's locationPreview is set. A listener that registers
        // after the first poll still receives it.
        setup.waitFor { manager.simulateLocation(fix); vm.locationPreview.value != null }
        compose.onNodeWithText("Choose on map").performClick()
    }

    /**
     * GivenGeocoder replaces the platform geocoder for this test only. Its address list starts
     * empty, which is why the first search for Eiffel returns nothing and the sheet shows its
     * no-places message.
     */
    @Test @Config(shadows = [GivenGeocoder::class])
    fun aSavedPlaceMovesThePinThenASearchedPlaceIsPickedInTheChatsMapPickerAndSent() {
        val setup = ChatViewModelTest()
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        // Both places are saved through the view model's repository before any content is set, and
        // runBlocking waits for both saves. The map picker's saved list therefore holds Eiffel
        // Tower and Louvre from the moment it opens.
        runBlocking { vm.placeRepository.save("Eiffel Tower", "Champ de Mars, Paris", 48.85837, 2.29448); vm.placeRepository.save("Louvre", "Rue de Rivoli, Paris", 48.8606, 2.3376) }
        openMapPicker(setup, vm)
        // The host's geocoder answers no address for the first search, and the sheet says so.
        compose.onNode(hasSetTextAction()).performTextInput("Eiffel")
        compose.onNodeWithText("Find").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("No places found for \"Eiffel\".").fetchSemanticsNodes().isNotEmpty() }
        // A saved place's Remove place hands its id on (InvokeWithText) and it goes; a saved one picked moves the pin.
        compose.onNode(hasContentDescription("Remove place") and hasAnyAncestor(hasText("Louvre"))).performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Louvre").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Eiffel Tower").performClick()
        // Then it finds two places; the second, picked in the list, is the one sent.
        GivenGeocoder.addresses = listOf(48.85826 to 2.2945, 48.8545 to 2.3003).mapIndexed { i, (lat, lon) ->
            Address(java.util.Locale.FRANCE).apply { featureName = "Found place ${i + 1}"; setAddressLine(0, "$i Avenue, Paris"); latitude = lat; longitude = lon }
        }
        // The addresses were assigned on the companion, so the new Geocoder the picker makes for
        // this search reads them. Their names come from mapIndexed's zero-based i plus one, giving
        // Found place 1 at 48.85826, 2.2945 and Found place 2 at 48.8545, 2.3003.
        compose.onNodeWithText("Find").performClick()
        // The pin moves to the first found; the found rows follow the saved ones in the sheet's list.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Found place 1").fetchSemanticsNodes().isNotEmpty() }
        // Saved and found rows share one lazy list, picked out as the scrollable node whose
        // ancestor also holds the Your saved places heading. Found place 2 comes after the saved
        // rows and may not be composed yet, so it is scrolled to by matcher before the click.
        compose.onNode(hasScrollToIndexAction() and hasAnyAncestor(hasAnyDescendant(hasText("Your saved places")))).performScrollToNode(hasText("Found place 2"))
        compose.onNodeWithText("Found place 2").performClick()
        // More than one node reads Send here, and the last one in the semantics tree is the one
        // clicked.
        compose.onAllNodesWithText("Send").onLast().performClick()
        // The value waitFor returns is discarded by let. It only gates until every local message
        // is SENT, and the first server row is read afterwards. Its extras' lat and lng are parsed
        // as JSON doubles and must equal the second found address, 48.8545 and 2.3003, not the
        // saved place that moved the pin earlier.
        val row = setup.waitFor { vm.messages.value.run { isNotEmpty() && all { it.status == MessageStatus.SENT } } }.let { setup.serverMessages(user, chat).first() }
        assertEquals(listOf("location", 48.8545, 2.3003), listOf(row.type, row.extras!!["lat"]!!.jsonPrimitive.double, row.extras!!["lng"]!!.jsonPrimitive.double))
    }

    @Test
    fun theComposersAttachButtonOpensTheAttachSheetInTheChatAndItsFileIsSent() {
        val setup = ChatViewModelTest()
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        // The picked file is a small text file, and the registry answers the File launch with its
        // file Uri. The test needs no content provider because the Uri points straight at the
        // cache file.
        val file = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "plan.txt").apply { writeText("plan") }
        compose.setThemed { CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker(Uri.fromFile(file))) { ChatScreen({}, {}, vm) } }
        // The composer's + (ChatComposerBar) opens the attach sheet (ModalSheetContent), whose File closes it and picks.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("chat-composer-controls"))).onFirst().performClick()
        // The share sheet's pager pages hold four choices each (PagerPageLambda): File is on the first, Audio file on the second.
        compose.onNodeWithText("Audio file").assertDoesNotExist()
        // Once File is clicked, the Select file label must be gone, and the registry has already
        // answered the launch. The send that follows needs no further input.
        compose.onNodeWithText("File").performClick()
        compose.onNodeWithText("Select file").assertDoesNotExist()
        // waitFor polls until any local message reaches SENT. With one attachment that message is
        // the file, so the first server row must have the type file.
        setup.waitFor { vm.messages.value.any { it.status == MessageStatus.SENT } }
        assertEquals("file", setup.serverMessages(user, chat).first().type)
    }

    /**
     * NATIVE graphics mode makes bitmap drawing, encoding and decoding produce real pixel values,
     * which the final assertion reads from the sent image.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedPhotoIsEditedInTheSendSheetAndTheEditedCopyIsSent() {
        val setup = ChatViewModelTest()
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // A 400 x 200 pure red photo changes both dimensions under a quarter turn. Its red also
        // lets the grey check tell the original colour apart from the mono filter's output.
        val photo = File(context.cacheDir, "wide.png").apply {
            outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        compose.setContent { CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker(listOf(Uri.fromFile(photo)))) { ChatAttachMenu(vm) } }
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Photos").performClick()
        compose.onNodeWithContentDescription("Edit photo 1").performClick()
        compose.onNodeWithText("Mono").performClick()
        // Doodle, its fifth swatch (blue; the swatches are the editor's only unlabelled clickables), and a stroke across the photo's middle.
        compose.onNodeWithText("Doodle").performScrollTo().performClick()
        // Index 4 is the fifth match in tree order among the clickables that carry no text inside
        // the editor's scrollable. Adding any unlabelled clickable ahead of the swatches would
        // change which colour is chosen.
        compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and hasAnyAncestor(hasScrollAction() and hasAnyDescendant(hasText("Edit photo"))))[4].performScrollTo().performClick()
        // The swipe runs from 10 % to 90 % of the photo's width at half its height and lasts 300
        // ms, so the stroke passes through the photo's centre.
        compose.onNodeWithContentDescription("Photo being edited").performScrollTo().performTouchInput { swipe(percentOffset(0.1f, 0.5f), percentOffset(0.9f, 0.5f), 300L) }
        compose.onNodeWithText("Rotate").performScrollTo().performClick()
        compose.onNodeWithText("4:5").performScrollTo().performClick()
        // The editor's Send renders the edited copy, which takes the photo's place in the sheet.
        compose.onAllNodesWithText("Send").onLast().performScrollTo().performClick()
        // The Restore original photo 1 description appears only once the edited copy has replaced
        // the photo in the sheet. Waiting for it orders the toggle and Send after the editor has
        // finished rendering.
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("Restore original photo 1").fetchSemanticsNodes().isNotEmpty() }
        // Full resolution sends the edited copy as it is, not re-encoded.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("Send").performClick()
        val row = setup.waitFor { vm.messages.value.run { isNotEmpty() && all { it.status == MessageStatus.SENT } } }.let { setup.serverMessages(user, chat).first() }
        // The row's mediaUri is fetched as a URL and its bytes are decoded back into a Bitmap, so
        // the checks run on what the server stored.
        val sent = URL(row.mediaUri).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // A quarter turn stands the photo up (200 x 400), the 4:5 crop cuts it to 200 x 250, the mono filter greys its red,
        // and the stroke is drawn blue across the copy's middle.
        val (grey, stroke) = sent.getPixel(100, 40) to sent.getPixel(100, 125)
        assertEquals(listOf(200, 250, true, true), listOf(sent.width, sent.height, abs(Color.red(grey) - Color.green(grey)) < 12 && Color.green(grey) > 40,
            Color.blue(stroke) - Color.red(stroke) > 100))
    }

    @Test
    fun aStickerAddedInThePhotoEditorIsUndoneAndCleared() {
        val setup = ChatViewModelTest()
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        // A blank 40 x 20 bitmap is enough because this test checks only the editor's enabled
        // states and never reads pixels.
        val photo = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "sticker.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        compose.setContent { CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker(listOf(Uri.fromFile(photo)))) { ChatAttachMenu(vm) } }
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Photos").performClick()
        compose.onNodeWithContentDescription("Edit photo 1").performClick()
        compose.onNodeWithText("Sticker").performScrollTo().performClick()
        compose.onNodeWithText("\u2b50").performScrollTo().performClick()
        // Adding the sticker is the only edit, so Undo must be enabled before it is clicked.
        compose.onNodeWithText("Undo").performScrollTo().assertIsEnabled().performClick()
        // The one step back empties the undo stack (ResultStateLambda) and offers it again as Redo.
        compose.onNodeWithText("Undo").assertIsNotEnabled()
        compose.onNodeWithText("Redo").assertIsEnabled().performClick()
        // Clear (ResetStateLambda) takes the sticker off again.
        compose.onNodeWithText("Clear").assertIsEnabled().performClick()
        // Once the sticker is cleared, nothing remains to clear, and Clear is disabled.
        compose.onNodeWithText("Clear").assertIsNotEnabled()
    }

    @Test
    fun aViewOncePhotoIsChosenInTheFullScreenPickerAndSent() {
        val setup = ChatViewModelTest()
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        // The system picker's answer: a PNG whose provider names its type.
        Robolectric.setupContentProvider(PickedPhotos::class.java, "picked")
        val photo = Uri.parse("content://picked/once.png")
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The supplier builds a new ByteArrayInputStream over the same PNG bytes each time the Uri
        // is opened, so every read starts at the first byte.
        shadowOf(vm.context.contentResolver).registerInputStreamSupplier(photo) { java.io.ByteArrayInputStream(png) }
        compose.setContent { CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker(photo)) { ChatAttachMenu(vm) } }
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("View-once photo").performClick()
        // The picker (ImagePickerBody) reads the picked file as a PNG before its Send is enabled.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Send") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Send").performClick()
        // The snackbar text signals that the send finished. The assertion then also requires
        // exactly one stored server row.
        setup.waitFor { vm.snackbar.value == "View-once photo sent" }
        assertEquals(listOf("View-once photo sent", 1), listOf(vm.snackbar.value, setup.serverMessages(user, chat).size))
    }

    @Test
    fun aPhotoRemovedFromTheSendSheetIsNotSent() {
        val setup = ChatViewModelTest()
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir
        // Two 8 x 8 PNG files are returned together as one list, in order, so the sheet labels
        // them photo 1 and photo 2.
        val photos = listOf("one.png", "two.png").map { name ->
            Uri.fromFile(File(dir, name).apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } })
        }
        compose.setContent { CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker(photos)) { ChatAttachMenu(vm) } }
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Photos").performClick()
        // The tile's remove badge is the first-commit HeaderContent (RemovePhotoContent's icon).
        compose.onNodeWithContentDescription("Remove photo 2").performClick()
        compose.onNodeWithContentDescription("Remove photo 2").assertDoesNotExist()
        compose.onNodeWithText("Send").performClick()
        setup.waitFor { vm.messages.value.run { isNotEmpty() && all { it.status == MessageStatus.SENT } } }
        // Only photo 1 remains, so the server must hold exactly one row once every local message
        // is SENT.
        assertEquals(1, setup.serverMessages(user, chat).size)
    }

    @Test
    fun aPhotoOpenedInTheSendSheetIsSavedToTheDeviceUnderItsType() {
        val setup = ChatViewModelTest()
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir
        val photo = File(dir, "saved.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val target = File(dir, "copy.out")
        // The host's file descriptors can't be closed through ParcelFileDescriptor, so the chosen file is written as a stream.
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver).registerOutputStream(Uri.fromFile(target), target.outputStream())
        // names collects every String input handed to a launch. The assertion therefore also
        // proves that the save launch ran exactly once, with the expected suggested name.
        val names = mutableListOf<Any?>()
        // The registry tells the two launches apart by their input. A String is the save dialog's
        // suggested name, which is recorded and answered with the target file's Uri. Any other
        // input is answered with the photo's Uri in a list, the shape a multiple-photo pick
        // returns.
        val registry = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: androidx.core.app.ActivityOptionsCompat?) {
                    if (input is String) names += input
                    dispatchResult(requestCode, if (input is String) Uri.fromFile(target) else listOf(Uri.fromFile(photo)))
                }
            }
        }
        compose.setContent { CompositionLocalProvider(LocalActivityResultRegistryOwner provides registry) { ChatAttachMenu(vm) } }
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Photos").performClick()
        // The edit button sits over the photo's centre, so the photo is opened through its own click.
        compose.onNodeWithContentDescription("Selected photo 1").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Save").performClick()
        // Comparing target's bytes waits on the Photo copy saved text, so the copy has passed
        // through the registered output stream before it is checked against the source PNG byte
        // for byte.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Photo copy saved").fetchSemanticsNodes().isNotEmpty() }
        // PhotoSaveAction names the copy by the photo's type and hands its source to the copy.
        assertEquals(listOf<Any?>("Example-photo.png") to photo.readBytes().toList(), names to target.readBytes().toList())
    }

    @Test
    fun theMapPickersPreviewSaysWhenItsMapCannotLoad() {
        val setup = ChatViewModelTest()
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        // The tiles are asked of this machine, where nothing answers.
        System.setProperty("map.tiles.url", "http://127.0.0.1:9/tile")
        openMapPicker(setup, vm)
        // MapPreviewStateHandler turns the centre tile's failure into the map's label.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Map preview unavailable").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aPickedVideoOpensTheEditorAndIsSentWithItsCaption() {
        val setup = ChatViewModelTest()
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The clip is 4096 bytes counting upward, not a playable video. Everything the editor
        // learns about it comes from the retriever metadata registered next for its data source:
        // 5000 ms long and 640 px wide, which the trim label shows as 0s to 5s.
        val clip = Uri.fromFile(File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) })
        // What the platform's retriever reads from the clip: five seconds, 640 px wide.
        DataSource.toDataSource(context, clip).let { ShadowMediaMetadataRetriever.addMetadata(it, METADATA_KEY_DURATION, "5000"); ShadowMediaMetadataRetriever.addMetadata(it, METADATA_KEY_VIDEO_WIDTH, "640") }
        compose.setContent { CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker(clip)) { ChatAttachMenu(vm) } }
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Video").performClick()
        // The editor read the clip's length: trimming is offered (the host has no codecs to run the Media3 export).
        compose.waitUntil(10_000) { compose.onAllNodesWithText("0s \u2013 5s").fetchSemanticsNodes().isNotEmpty() }
        // A filter alone is an edit: Send sends the edited clip; Original takes it back.
        compose.onNodeWithText("Mono").performSemanticsAction(SemanticsActions.OnClick)
        // A single filter already counts as an edit, so Send edited appears. Original drops the
        // filter, so the plain Send below sends the untouched clip.
        compose.onNodeWithText("Send edited").assertExists()
        compose.onNodeWithText("Original").performSemanticsAction(SemanticsActions.OnClick)
        // The caption field is found by its Caption text, and whatever is typed there becomes the
        // stored row's body.
        compose.onNode(hasSetTextAction() and hasText("Caption")).performTextInput("Goal")
        compose.onNodeWithText("Send").performScrollTo().performClick()
        val row = setup.waitFor { vm.messages.value.any { it.status == MessageStatus.SENT } }.let { setup.serverMessages(user, chat).first() }
        assertEquals(listOf("video", "Goal"), listOf(row.type, row.body))
    }

    @Test @Config(shadows = [ExportedVideoRetriever::class, ExportedVideoExtractor::class])
    fun aTrimmedVideoIsSentAsTheShorterClipAfterAFailedExportIsUndone() {
        val setup = ChatViewModelTest()
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // writeH264Clip writes five one-second key frames, so the export can copy samples from
        // this file. The metadata gives 5000 ms and a width of 16, matching the muxed 16 x 16
        // track.
        val clip = Uri.fromFile(File(context.cacheDir, "trim.mp4").apply { writeH264Clip(this, seconds = 5) })
        DataSource.toDataSource(context, clip).let { ShadowMediaMetadataRetriever.addMetadata(it, METADATA_KEY_DURATION, "5000"); ShadowMediaMetadataRetriever.addMetadata(it, METADATA_KEY_VIDEO_WIDTH, "16") }
        // turn advances the main looper's clock by 10 ms and runs whatever falls due. The export
        // waits below call it on every poll, so main-thread and delayed work progresses while the
        // test waits.
        fun turn() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        compose.setContent { CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker(clip)) { ChatAttachMenu(vm) } }
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Video").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("0s \u2013 5s").fetchSemanticsNodes().isNotEmpty() }
        // Every node with a SetProgress action is collected. The first match is treated as the
        // trim's start thumb and the last as its end thumb, so another slider on screen would
        // break that pairing. Each SetProgress lambda receives the target value, in seconds given
        // the labels that follow.
        val thumbs = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        // The start thumb moved to 1 s (VideoTrimLambda), then Export preview (VideoStartAction): a clip that starts
        // after its first key frame is decoded (Media3's clippingRequiresTranscode), and the host has no codec.
        thumbs.onFirst().performSemanticsAction(SemanticsActions.SetProgress) { it(1f) }
        // The label changing from 0s to 1s confirms that the start thumb took the value 1.
        compose.onNodeWithText("1s \u2013 5s").assertExists()
        compose.onNodeWithText("Export preview").performScrollTo().assertIsEnabled().performClick()
        compose.waitUntil(60_000) { turn(); compose.onAllNodesWithText("Could not export these edits. Try again, or restore the original video.").fetchSemanticsNodes().isNotEmpty() }
        // Undo discards the failed export, and the wait below confirms the range is back to 0s to
        // 5s before the end thumb moves.
        compose.onNodeWithText("Undo").performScrollTo().performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("0s \u2013 5s").fetchSemanticsNodes().isNotEmpty() }
        // The end thumb moved to 4 s: Media3 copies the clip's samples up to 4 s without decoding them.
        thumbs.onLast().performSemanticsAction(SemanticsActions.SetProgress) { it(4f) }
        compose.onNodeWithText("0s \u2013 4s").assertExists()
        compose.onNodeWithText("Export preview").performScrollTo().performClick()
        // Send edited is enabled only after the second export completes. The export's own check of
        // the copy reads the 4000 ms that describeExportedVideo registered.
        compose.waitUntil(60_000) { turn(); compose.onAllNodes(hasText("Send edited") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Send edited").performScrollTo().performClick()
        val row = setup.waitFor { vm.messages.value.any { it.status == MessageStatus.SENT } }.let { setup.serverMessages(user, chat).first() }
        // The stored bytes are written back into a cache file so mp4DurationUs can read them.
        // 4_000_000 µs is 4 s, the trimmed end, measured on the muxed file itself rather than on
        // the registered metadata.
        val sent = File(context.cacheDir, "sent.mp4").apply { writeBytes(URL(row.mediaUri).readBytes()) }
        assertEquals(listOf("video", 4_000_000L), listOf(row.type, mp4DurationUs(sent)))
    }

    @Test
    fun aDeviceContactIsPickedAndSentAsACardWithItsPhone() {
        val setup = ChatViewModelTest()
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        // DeviceContacts is registered under the contacts provider's authority, so contact queries
        // go to it. picker(true) answers the permission launch as granted.
        Robolectric.setupContentProvider(DeviceContacts::class.java, "com.android.contacts")
        // READ_CONTACTS granted: Contact lists the device's contacts (ContactPickerSheet), the one tapped opens the card.
        compose.setContent { CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker(true)) { ChatAttachMenu(vm) } }
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Contact").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Ada Lovelace").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ada Lovelace").performClick()
        // The card's only toggleable control is switched before Send. onNode would throw if the
        // card showed two.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("Send").performClick()
        val row = setup.waitFor { vm.messages.value.any { it.status == MessageStatus.SENT } }.let { setup.serverMessages(user, chat).first() }
        // contact_name and contact_phone are read from the row's extras as JSON string content and
        // compared with the picked contact.
        assertEquals(listOf("contact", "Ada Lovelace", "+44 20 7946 0000"),
            listOf(row.type, row.extras!!["contact_name"]!!.jsonPrimitive.content, row.extras!!["contact_phone"]!!.jsonPrimitive.content))
    }
    @Test
    fun anOrganizationPickedFromTheDirectoryIsSentAsACard() {
        val setup = ChatViewModelTest()
        val me = GroupTesting()
        val chat = setup.chat(me.user)
        val vm = setup.chatViewModel(me.user, chat)
        // The organization is a second GroupTesting user. The name username returns is the one
        // typed into the search and the one the card must carry.
        val organization = GroupTesting().username("Org")
        compose.setThemed { CompositionLocalProvider(LocalViewModelStoreOwner provides contactPicker(me)) { ChatAttachMenu(vm) } }
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Friend or organization").performClick()
        compose.onNodeWithText("Official accounts").performClick()
        compose.onNode(hasSetTextAction()).performTextInput(organization)
        // The directory search waits 300 ms (on the looper's clock) before it asks the stand-in.
        turnUntil { compose.onAllNodesWithText(organization).fetchSemanticsNodes().size > 1 }
        // The search field already shows the typed name, so more than one match means a result row
        // has appeared. onLast takes the last matching node in tree order as that row.
        compose.onAllNodesWithText(organization).onLast().performClick()
        compose.onNodeWithText("Send").performClick()
        val row = setup.waitFor { vm.messages.value.any { it.status == MessageStatus.SENT } }.let { setup.serverMessages(me.user, chat).first() }
        assertEquals(listOf("contact", organization), listOf(row.type, row.extras!!["contact_name"]!!.jsonPrimitive.content))
    }

    @Test
    fun tappingAnInitialInThePickersStripScrollsTheListToItsHeader() {
        val setup = ChatViewModelTest()
        val me = GroupTesting()
        val vm = setup.chatViewModel(me.user, setup.chat(me.user))
        // tag is q followed by the first six characters of the user's id. That makes the eight
        // usernames belong to this run, so the search for tag returns only them.
        val tag = "q" + me.user.id.take(6)
        "ABCDEFGH".forEach { letter -> BackendUser().run { GroupTesting.await { SupabaseRestApi(client, config, store).upsertUser(UserRow(id, username = "$letter$tag")) } } }
        compose.setThemed { CompositionLocalProvider(LocalViewModelStoreOwner provides contactPicker(me)) { ChatAttachMenu(vm) } }
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Friend or organization").performClick()
        compose.onNodeWithText("Official accounts").performClick()
        compose.onNode(hasSetTextAction()).performTextInput(tag)
        // Only the first rows of the lazy list are composed, so H's row does not exist yet while
        // A's does.
        turnUntil { compose.onAllNodesWithText("A$tag").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("H$tag").assertDoesNotExist()
        // The strip scrolls on its own; its H is brought into view, then tapped.
        val initial = hasText("H") and hasClickAction()
        // The strip is the scrollable node holding a clickable A. Index 7 is H, the eighth of A to
        // H counting from 0, and it must be on screen before it can be clicked.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("A") and hasClickAction())).performScrollToIndex(7)
        compose.onNode(initial).performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("H$tag").fetchSemanticsNodes().isNotEmpty() }
        // After the jump to H's header, A's row has left the composed part of the list.
        compose.onNodeWithText("A$tag").assertDoesNotExist()
    }

    @Test
    fun thePollDialogsCancelClosesIt() {
        val setup = ChatViewModelTest()
        val me = GroupTesting()
        val vm = setup.chatViewModel(me.user, setup.chat(me.user))
        compose.setThemed { CompositionLocalProvider(LocalViewModelStoreOwner provides contactPicker(me)) { ChatAttachMenu(vm) } }
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Poll").performClick()
        // Cancel must close the dialog entirely, and the Question field's absence proves that it
        // did.
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("Question").assertDoesNotExist()
    }

    /** The poll dialog's Send (the first-commit FriendRowContent kind 0) waits for a question and two options, then sends the poll. */
    @Test
    fun aPollIsSentFromItsDialogOnceItHasAQuestionAndTwoOptions() {
        val setup = ChatViewModelTest()
        val me = GroupTesting()
        val chat = setup.chat(me.user)
        val vm = setup.chatViewModel(me.user, chat)
        compose.setThemed { CompositionLocalProvider(LocalViewModelStoreOwner provides contactPicker(me)) { ChatAttachMenu(vm) } }
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Poll").performClick()
        // Field 0 is the question. Its IME action moves focus to field 1, the options field, which
        // the next line asserts.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Lunch?")
        // The question's Next (ValueLambda kind 0) moves on to the options.
        compose.onAllNodes(hasSetTextAction())[0].performImeAction()
        compose.onAllNodes(hasSetTextAction())[1].assertIsFocused()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Pizza")
        // A single option is not enough, so Send stays disabled.
        compose.onNodeWithText("Send").assertIsNotEnabled()
        // A newline followed by Soup gives the options field a second line. With two options and a
        // question present, Send becomes enabled.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("\nSoup")
        compose.onNodeWithText("Send").assertIsEnabled().performClick()
        setup.waitFor { vm.messages.value.any { it.status == MessageStatus.SENT } }
        // The poll is stored in the row's extras under poll as a JSON object, and its question
        // must read Lunch?.
        assertEquals("Lunch?", setup.serverMessages(me.user, chat).first().extras!!["poll"]!!.jsonObject["question"]!!.jsonPrimitive.content)
    }

    @Test
    fun theOrganizationFormRequestsVerification() {
        val setup = ChatViewModelTest()
        val me = GroupTesting()
        val vm = setup.chatViewModel(me.user, setup.chat(me.user))
        compose.setThemed { CompositionLocalProvider(LocalViewModelStoreOwner provides contactPicker(me)) { ChatAttachMenu(vm) } }
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Friend or organization").performClick()
        compose.onNodeWithText("Service accounts").performClick()
        // New organization opens the verification form. The heading check confirms the form is
        // showing before its fields are filled.
        compose.onNodeWithText("New organization").performClick()
        compose.onNodeWithText("Request service account verification").assertExists()
        compose.onNode(hasSetTextAction() and hasText("Organization name")).performTextInput("Acme Couriers")
        compose.onNode(hasSetTextAction() and hasText("HTTPS website")).performTextInput("https://acme.example")
        compose.onNodeWithText("Request verification").performClick()
        // turnUntil advances the looper until the confirmation appears. It is matched as a
        // substring because the message may carry more text after Request submitted.
        turnUntil { compose.onAllNodesWithText("Request submitted", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Request submitted", substring = true).assertExists()
    }
}

/** The contact picker's view model for [user], where the sheet's hiltViewModel() finds it. */
fun contactPicker(user: GroupTesting) = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }.apply {
    // The key follows ViewModelProvider's default key for a class, so a lookup of
    // AttachmentBrowserViewModel by class in this store returns this instance and never constructs
    // one. Each call makes a new store, and every dependency comes from user: auth, friends, rest
    // and its database's message DAO, with MainScope for the saved-message repository.
    viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + AttachmentBrowserViewModel::class.java.canonicalName,
        AttachmentBrowserViewModel(user.auth, user.friends, DefaultSavedMessagesRepository(user.rest, user.auth, DefaultDispatchers(), MainScope()),
            MessagePageLoader(user.rest, user.db.messageDao(), user.auth), user.rest))
}


/** The system picker: each launch is answered with [result]. */
fun picker(result: Any) = object : ActivityResultRegistryOwner {
    // onLaunch dispatches result immediately under the same request code, so the launcher's
    // callback receives it before launch returns. The value is passed through as given. It must
    // already have the type the launched contract produces, such as a Uri, a list of Uris, a
    // Boolean or a permission map, as these tests pass.
    override val activityResultRegistry = object : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: androidx.core.app.ActivityOptionsCompat?) {
            dispatchResult(requestCode, result)
        }
    }
}

/** A real H.264 mp4 of [seconds] one-second key frames (16 x 16): a hand-written SPS and PPS, and slices that are never decoded. */
fun writeH264Clip(file: File, seconds: Int) = file.outputStream().use { out ->
    val muxer = Mp4Muxer.Builder(out).setAttemptStreamableOutputEnabled(false).build()
    // Streamable output is switched off on the builder, and the file becomes complete only when
    // close() runs below.
    val sps = byteArrayOf(0, 0, 0, 1, 0x67, 0x42, 0xC0.toByte(), 0x0A, 0xDA.toByte(), 0x79)
    val pps = byteArrayOf(0, 0, 0, 1, 0x68, 0xCE.toByte(), 0x3C, 0x80.toByte())
    // The track is 16 x 16 with the two parameter sets as its initialization data, SPS first.
    // addTrack returns the handle every sample below is written under.
    val track = muxer.addTrack(Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(16).setHeight(16).setInitializationData(listOf(sps, pps)).build())
    val slice = byteArrayOf(0, 0, 0, 1, 0x65, 0x88.toByte(), 0x84.toByte(), 0x21, 0x7F)
    // For seconds = 5 the loop writes the same slice five times, at 0, 1_000_000, 2_000_000,
    // 3_000_000 and 4_000_000 µs, each flagged as a key frame, so every whole second starts on a
    // key frame.
    for (second in 0 until seconds) muxer.writeSampleData(track, ByteBuffer.wrap(slice), BufferInfo(second * 1_000_000L, slice.size, C.BUFFER_FLAG_KEY_FRAME))
    // close() runs inside use, so the muxer has finished writing into out before use closes the
    // stream.
    muxer.close()
}

/** The host's geocoder answering the addresses a test gives it (Robolectric's own keeps them per instance, and the picker makes a new one per search). */
@Implements(Geocoder::class)
class GivenGeocoder {
    /**
     * addresses lives on the companion, so every Geocoder instance reads the same list. It starts
     * empty and keeps its value between searches until a test assigns it.
     */
    companion object { var addresses = listOf<Address>() }

    /**
     * Only the listener form of getFromLocationName is replaced. It calls the listener
     * synchronously with at most max of the given addresses in a new mutable list. With no
     * addresses set, the listener receives an empty list.
     */
    @Implementation
    fun getFromLocationName(name: String, max: Int, listener: Geocoder.GeocodeListener) = listener.onGeocode(addresses.take(max).toMutableList())
}

/**
 * The host's platform retriever and extractor read no files: a copy the video export writes (edited-video-*) is told
 * to them as the app opens it, as what the export's check reads (a 4 s video).
 */
private fun describeExportedVideo(path: String?) {
    // A null path returns before any File is made. Only names starting with edited-video- are
    // described, so a test's own source clip keeps the metadata that test registered.
    val file = File(path ?: return)
    if (!file.name.startsWith("edited-video-")) return
    // The 4000 ms duration is keyed by a context-and-Uri data source, the frame by absolute path,
    // and the extractor track by a path data source. Together they cover the ways the exported
    // copy is opened. The 16 x 16 frame at time 0 gives a frame request for the copy something to
    // return.
    ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(ApplicationProvider.getApplicationContext(), Uri.fromFile(file)), METADATA_KEY_DURATION, "4000")
    ShadowMediaMetadataRetriever.addFrame(file.absolutePath, 0L, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888))
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.absolutePath), MediaFormat.createVideoFormat("video/avc", 16, 16), ByteArray(1))
}

/**
 * Each override describes the file first and then defers to the inherited shadow, so the copy's
 * metadata is already registered when that shadow takes the source.
 */
@Implements(MediaMetadataRetriever::class)
class ExportedVideoRetriever : ShadowMediaMetadataRetriever() {
    @Implementation
    override fun setDataSource(context: Context, uri: Uri) { describeExportedVideo(uri.path); super.setDataSource(context, uri) }

    @Implementation
    override fun setDataSource(path: String) { describeExportedVideo(path); super.setDataSource(path) }
}

/**
 * Only the path overload of the extractor's setDataSource is intercepted. It registers the copy's
 * single video track before the inherited shadow takes the path.
 */
@Implements(MediaExtractor::class)
class ExportedVideoExtractor : ShadowMediaExtractor() {
    @Implementation
    override fun setDataSource(path: String) { describeExportedVideo(path); super.setDataSource(path) }
}
