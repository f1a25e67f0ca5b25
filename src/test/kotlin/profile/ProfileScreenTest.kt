/*
 * Renders the profile route's ProfileScreen inside a real NavHost over a ProfileViewModel built
 * from one GroupTesting user's repositories. That user is shown either another user's profile or
 * their own. show places the view model in a ViewModelStoreOwner so the screen finds it, and adds
 * a call route that reports its arguments to onCall. Tests check messaging and the two call
 * buttons on another user's profile. On one's own profile they check the cover and avatar uploads,
 * the cover menu, the photo viewer's zoom and close, and the video viewer's VideoView. Each test
 * waits for uiState.user to be loaded before touching the screen.
 */
package profile

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.doubleClick
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.solronix.navigation.ActiveCallRouteNavigator
import app.preferences.SettingsPreferences
import app.solronix.core.network.dto.UserRow
import app.solronix.storage.StorageClient
import dispatch.DefaultDispatchers
import groups.GroupTesting
import groups.GroupTesting.Companion.await
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import picker.MediaResultHandler
import testing.rows
import testing.setThemed
import testing.until

@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    @get:Rule val compose = createComposeRule()

    /** [me]'s view of [userId]'s profile (their own without one). */
    private fun profile(me: GroupTesting, userId: String? = null) = me.user.let { u ->
        ProfileViewModel(me.context, SavedStateHandle(listOfNotNull(userId?.let { "userId" to it }).toMap()), me.members, me.conversations, me.friends,
            me.auth, me.rest, StorageClient(u.client, u.config, u.store), me.sessionStore(), SettingsPreferences(me.context, u.store, me.rest), DefaultDispatchers())
    }

    /** The profile route's first-commit ProfileScreen, its view model where the route's hiltViewModel finds it. */
    private fun show(viewModel: ProfileViewModel, onCall: (String?) -> Unit = {}, onChat: (String) -> Unit) {
        // Stored under the key the default ViewModelProvider uses for ProfileViewModel, so the
        // screen's lookup returns this instance instead of building one.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        owner.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + ProfileViewModel::class.java.canonicalName, viewModel)
        compose.setThemed {
            val nav = rememberNavController()
            // The navigator is built on this controller, so call navigation from the screen lands
            // on the second route.
            NavHost(nav, "profile") {
                composable("profile") {
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                        ProfileScreen({}, false, MediaResultHandler(onChat, 0), ActiveCallRouteNavigator(nav), {}, {}, {}, {}, {}, {}, {}, {}, {},
                            {}, {}, {}, null, E0.k_2.of(androidx.compose.runtime.currentComposer), 0)
                    }
                }
                // Reports the route's two arguments as "conversationId&video=value"; the call
                // tests check only the video suffix.
                composable("call/active?conversationId={conversationId}&video={video}") { onCall(it.arguments?.getString("conversationId") + "&video=" + it.arguments?.getString("video")) }
            }
        }
    }

    @Test
    fun anotherUsersProfileShowsThemWithTheirCoverAndOpensAChat() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        // The other user's row carries the name and cover URL the screen should show.
        await { bo.rest.upsertUser(UserRow(bo.user.id, displayName = "Bo Tester", coverUrl = "https://media.test/bo-cover.png")) }
        val viewModel = profile(ada, bo.user.id)
        var chat: String? = null
        show(viewModel) { chat = it }
        // The assertions below need the loaded user, so the test waits for it first.
        assertTrue(until { viewModel.uiState.value.user != null })
        compose.onNodeWithText("Bo Tester").assertExists()
        assertTrue(viewModel.uiState.value.user?.coverUrl == "https://media.test/bo-cover.png")
        compose.onNodeWithContentDescription("Profile cover").assertExists()
        compose.onNodeWithText("Message").performClick()
        assertTrue(until { chat != null })
        // A non-blank value shows Message passed some conversation id to onChat.
        assertTrue(chat!!.isNotBlank())
    }

    @Test
    fun callOnAnotherUsersProfileOpensTheCallOnTheirChat() {
        // The plain Call button must navigate with video=false.
        assertTrue(callFromAnotherUsersProfile("Call").endsWith("&video=false"))
    }

    @Test
    fun videoCallOnAnotherUsersProfileOpensAVideoCallOnTheirChat() {
        assertTrue(callFromAnotherUsersProfile("Video call").endsWith("&video=true"))
    }

    /**
     * Shared by both call tests: shows another user's profile, presses the named button and
     * returns what the call route reported.
     */
    private fun callFromAnotherUsersProfile(button: String): String {
        val ada = GroupTesting()
        val bo = GroupTesting()
        await { bo.rest.upsertUser(UserRow(bo.user.id, displayName = "Bo Tester")) }
        val viewModel = profile(ada, bo.user.id)
        var call: String? = null
        show(viewModel, { call = it }) {}
        assertTrue(until { viewModel.uiState.value.user != null })
        compose.onNodeWithText(button).performClick()
        // waitForIdle inside the condition lets the navigation finish before each check.
        assertTrue(until { compose.waitForIdle(); call != null })
        return call!!
    }

    @Test
    fun myProfileShowsMeAndAPickedCoverPhotoIsUploadedAndKeptOnMyRow() {
        val ada = GroupTesting()
        // The username is the prefix plus the first six characters of the id, and the header shows
        // it after "@".
        val name = ada.username("ada")
        val viewModel = profile(ada)
        show(viewModel) {}
        assertTrue(until { viewModel.uiState.value.user != null })
        compose.onNodeWithText("@$name").assertExists()
        compose.onNodeWithText("Edit profile").assertExists()
        val photo = File(ada.context.cacheDir, "cover.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Called directly, as the cover picker's result would be.
        viewModel.onCoverPhotoPicked(Uri.fromFile(photo))
        assertTrue(until { viewModel.uiState.value.user?.coverUrl != null })
        // Progress reads 100 once the upload has finished.
        assertEquals(100, viewModel.uiState.value.coverUploadProgress)
        // rows reads the user's server row as text; it must now contain "cover_photo".
        assertTrue(ada.user.rows("users", "id=eq." + ada.user.id).contains("cover_photo"))
    }

    /** The avatar's Change photo hands the picked photo to ActionCallback (app/chat/ui): it is uploaded and kept as my avatar. */
    @Test
    fun aPhotoPickedWithChangePhotoBecomesMyAvatar() {
        val ada = GroupTesting()
        val viewModel = profile(ada)
        show(viewModel) {}
        assertTrue(until { viewModel.uiState.value.user != null })
        compose.onNodeWithContentDescription("Change photo").assertExists()
        // Invokes the callback directly with a three-byte file instead of going through a system
        // picker.
        app.chat.ui.ActionCallback(viewModel, 2)(Uri.fromFile(File(ada.context.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }))
        assertTrue(until { viewModel.uiState.value.user?.avatarUrl != null })
        // The saved row must contain a path with "/avatar.".
        assertTrue(ada.user.rows("users", "id=eq." + ada.user.id).contains("/avatar."))
    }

    /** The cover menu's open state is read in ProfileHeader's own scope: opening it recomposes through its restart lambda. */
    @Test
    fun theCoverMenuOpensOnMyProfile() {
        val viewModel = profile(GroupTesting())
        show(viewModel) {}
        assertTrue(until { viewModel.uiState.value.user != null })
        // Opening the menu must recompose the header so that both cover options appear.
        compose.onNodeWithContentDescription("Change cover").performClick()
        compose.onNodeWithText("Cover photo").assertExists()
        compose.onNodeWithText("Cover video").assertExists()
    }

    /** The cover opens PhotoViewerDialog (its loading and error slots through SubcomposeAsyncImage); a double tap zooms in; Close dismisses it. */
    @Test
    fun thePhotoViewerZoomsOnADoubleTapAndClosesOnClose() {
        val ada = GroupTesting()
        val viewModel = profile(ada)
        show(viewModel) {}
        assertTrue(until { viewModel.uiState.value.user != null })
        // A cover has to exist before tapping it can open the viewer.
        viewModel.onCoverPhotoPicked(Uri.fromFile(File(ada.context.cacheDir, "cover.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }))
        assertTrue(until { viewModel.uiState.value.user?.coverUrl != null })
        compose.onNodeWithContentDescription("Profile cover").performClick()
        // A double tap zooms the photo in (collectFullScreenPhoto): its top left moves out of view.
        val photo = compose.onNodeWithContentDescription("Photo")
        // The fitted position is recorded before zooming, as the baseline for the check below.
        val fitted = photo.fetchSemanticsNode().positionInRoot
        photo.performTouchInput { doubleClick() }
        // Zoom is detected when the photo's left edge moves left of its fitted place; up to 30 s.
        compose.waitUntil(30_000) { photo.fetchSemanticsNode().positionInRoot.x < fitted.x }
        compose.onNodeWithContentDescription("Close").performClick()
        // Close removes the whole viewer, photo included.
        compose.onNodeWithContentDescription("Photo").assertDoesNotExist()
    }

    @Test
    fun theVideoViewerPlaysTheVideoInAVideoView() {
        // Every media source reports a 3000 ms duration and no preparation delay, so the player
        // can prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
        compose.setThemed { VideoViewerDialog("https://media.test/clip.mp4", {}, E0.k_2.of(androidx.compose.runtime.currentComposer), 0) }
        compose.waitForIdle()
        // Returns the view itself if it is a VideoView, otherwise the first match found
        // depth-first among a ViewGroup's children, otherwise null.
        fun View.video(): VideoView? = this as? VideoView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).video() } }
        // The video is expected inside the latest dialog's window, not in the compose tree.
        assertTrue(ShadowDialog.getLatestDialog()?.window?.decorView?.video() != null)
    }
}
