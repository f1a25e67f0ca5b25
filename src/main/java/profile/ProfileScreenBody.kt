package profile

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.chat.ui.ActionCallback
import androidx.compose.ui.Modifier
import app.solronix.navigation.ActiveCallRouteNavigator
import app.ui.route.LoginAction
import app.ui.route.ScreenAction
import picker.MediaResultHandler

/**
 * Written from profile/ProfileScreenKt.kt's call: the profile scaffold's content, with the 17 values ProfileScreen
 * hands it. It draws the first-commit ProfileHeader (its cover pickers launch the photo and video pickers, its Change photo the avatar picker, a tapped
 * cover or avatar opens the photo or video viewer) and ProfileActionsRow: on one's own profile edit, friends and
 * privacy (threads, points, followers and following have no screen in the app, so no button); on another's, message (the chat it opens goes to the route's coverHandler) and call (extras).
 * The open viewer URL shows PhotoViewerDialog or VideoViewerDialog until dismissed.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ProfileScreenContent(
    uiState: State<*>, photoLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
    videoLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>, onEditProfile: () -> Unit,
    onOpenSettings: () -> Unit, onNavigateToThreads: () -> Unit, onOpenPrivacy: () -> Unit,
    onNavigateToPointsDetails: () -> Unit, onOpenFollowers: () -> Unit, onOpenFollowing: () -> Unit,
    photoViewerUrl: MutableState<*>, videoViewerUrl: MutableState<*>, onOpenFriends: () -> Unit,
    onNavigateToUserProfile: (String) -> Unit, viewModel: ProfileViewModel, coverHandler: MediaResultHandler,
    extras: ActiveCallRouteNavigator,
): (PaddingValues, E0.k_2, Int) -> Unit {
    val photoUrl = photoViewerUrl as MutableState<String?>
    val videoUrl = videoViewerUrl as MutableState<String?>
    val body: @Composable (PaddingValues) -> Unit = { padding ->
        val state = uiState.value as ProfileUiState
        val k = E0.k_2.of(currentComposer)
        // The avatar's Change photo: the picked photo becomes the own profile photo (ActionCallback's upload kind).
        val avatarLauncher = rememberLauncherForActivityResult(PickVisualMedia(), remember(viewModel) { ActionCallback(viewModel, 2) })
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
            ProfileHeader(
                state.user, state.isOwnProfile, state.coverUploadProgress in 1..99, state.coverUploadProgress,
                { photoLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly)) },
                { videoLauncher.launch(PickVisualMediaRequest(PickVisualMedia.VideoOnly)) },
                { url: String, isVideo: Boolean -> if (isVideo) videoUrl.value = url else photoUrl.value = url },
                { url: String -> photoUrl.value = url }, { avatarLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly)) }, k, 0,
            )
            val buttons = M0.b_2.b(-1, { _: Any?, row: E0.k_2, _: Int ->
                if (state.isOwnProfile) {
                    ProfileActionButton(0, 0, row, Modifier, Icons.Filled.Edit, onEditProfile, "Edit profile", true)
                    ProfileActionButton(0, 0, row, Modifier, Icons.Filled.People, onOpenFriends, "Friends", false)
                    ProfileActionButton(0, 0, row, Modifier, Icons.Filled.Lock, onOpenPrivacy, "Privacy", false)
                } else {
                    ProfileActionButton(0, 0, row, Modifier, Icons.AutoMirrored.Filled.Chat, { viewModel.openChat { coverHandler(it) } }, "Message", true)
                    ProfileActionButton(0, 0, row, Modifier, Icons.Filled.Call, ScreenAction(7, viewModel, extras) as () -> Unit, "Call", false)
                    ProfileActionButton(0, 0, row, Modifier, Icons.Filled.Videocam, LoginAction(5, viewModel, extras) as () -> Unit, "Video call", false)
                }
            }, k)
            ProfileActionsRow(buttons, k, 0)
        }
        photoUrl.value?.let { PhotoViewerDialog(it, { photoUrl.value = null }, k, 0) }
        videoUrl.value?.let { VideoViewerDialog(it, { videoUrl.value = null }, k, 0) }
    }
    // 1: the force bit, so the body redraws with the values of this call.
    return { padding, composer, _ -> (body as ComposableLambda).invoke(padding, composer.composer, 1) }
}
