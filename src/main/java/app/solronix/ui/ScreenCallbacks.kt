/*
 * A second kind-dispatched Function1 bundles screen callbacks: moving focus, choosing a chat
 * background, building a video player view and opening a profile route. target holds the captured
 * object and the argument is cast separately in each branch.
 */
package app.solronix.ui

import android.content.Context
import android.widget.MediaController
import android.widget.VideoView
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.chat.ui.LoopingDisabledListener
import app.chat.ui.RestartOnCompletionListener
import app.preferences.ChatBackground
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannelOperationsKt
import kotlinx.coroutines.launch

class ScreenCallbacks(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            (target as androidx.compose.ui.focus.FocusManager).moveFocus(androidx.compose.ui.focus.FocusDirection.Next)
            Unit
        }

        1 -> {
            val background = it as ChatBackground
            val viewModel = target as app.chat.presentation.ChatViewModel
            val scope = viewModel.viewModelScope
            // Runs selectChatBackground in the view model's scope, so the work is cancelled when
            // the view model is cleared, not when the caller leaves composition.
            scope.launch { viewModel.selectChatBackground(background) }
            Unit
        }

        2 -> {
            val context = it as Context
            // Builds a new VideoView for the given context with a MediaController anchored to it,
            // starts playback and returns the view to the caller.
            val videoView = VideoView(context)
            val controller = MediaController(context)
            controller.setAnchorView(videoView)
            videoView.setMediaController(controller)

            val url = target as String
            if (url.startsWith("content://") || url.startsWith("http")) {
                videoView.setVideoURI(android.net.Uri.parse(url))
            } else {
                videoView.setVideoPath(url)
            }

            videoView.setOnPreparedListener(LoopingDisabledListener())
            videoView.setOnErrorListener(app.chat.ui.ErrorSuppressListener())
            videoView.setOnCompletionListener(RestartOnCompletionListener(videoView))
            videoView.start()
            videoView
        }

        3 -> ByteReadChannelOperationsKt.a(target as ByteChannel, it as Throwable?)
        else -> {
            val userId = it as String
            // A blank id opens the plain profile route; "u42" gives "profile?userId=u42".
            val route = if (userId.isBlank()) "profile" else "profile?userId=$userId"
            (target as NavHostController).navigate(route)
            Unit
        }
    }
}
