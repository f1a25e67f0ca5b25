/*
 * Runs one of several small callbacks through a single Function1. caseIndex picks the body, `one`
 * and `two` hold captured values that each body casts to the types it expects, and `input` is the
 * argument passed at call time. The bodies cover picture-in-picture setup, sending a message
 * reaction, storing a picked contact, forwarding picked URIs, forwarding a single URI, registering
 * a lifecycle observer, and chaining OkHttp builder configuration. A helper built with captured
 * values of the wrong types fails with ClassCastException only when invoked.
 */
package app.calls2

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.calls.PictureInPictureHelper
import app.chat.presentation.ChatViewModel
import app.chat.presentation.MAP_LINK_PATTERN
import app.chat.ui.PickedContact
import app.chat.ui.UriPermissionHelper
import app.solronix.core.model.Message
import app.solronix.ui2.ChatInteractor
import app.solronix.ui2.LifecycleObserverHandle
import app.solronix.ui2.LifecycleResumeObserver
import app.calls2.OkHttpConfigSteps as OkHttpConfig
import okhttp3.OkHttpClient

/** Several small lambda bodies sharing one class; [caseIndex] selects the body. */
class FutureHelper(private val caseIndex: Int, private val one: Any?, private val two: Any?): Function1<Any?, Any?> {
    override operator fun invoke(input: Any?): Any? {
        // Any caseIndex outside 0 to 5 falls through to the OkHttp branch, not to an error.
        when (this.caseIndex) {
            0 -> {
                val state = one as CallUiState
                val activity = two as Activity?
                val seamless = PictureInPictureHelper.seamlessResizeEnabled
                PictureInPictureHelper.seamlessResizeEnabled = true
                // The wide aspect ratio flag follows isVideoCall and is set before buildParams
                // runs, so the params built just below see it.
                PictureInPictureHelper.wideAspectRatio = state.isVideoCall
                if (activity != null) {
                    // runCatching swallows any exception from setPictureInPictureParams, so the
                    // disposable is still returned.
                    runCatching {
                        activity.setPictureInPictureParams(PictureInPictureHelper.buildParams())
                    }
                }
                // Returned whether or not the activity was null or setting params failed.
                return LocalPreviewDisposable()
            }
            1 -> {
                val emoji = input as String
                val viewModel = one as ChatViewModel
                viewModel.sendReaction(two as Message, emoji)
                // Clearing the selection after sending the reaction means the reaction is sent for
                // the message captured when this helper was made.
                viewModel.setSelectedMessage(null)
                return Unit
            }
            2 -> {
                // Sets the Boolean state to false, then stores the picked contact in the second
                // state.
                val card = input as PickedContact
                val mapLinkPattern = MAP_LINK_PATTERN
                (one as MutableState<Boolean>).value = false
                (two as MutableState<PickedContact?>).value = card
                return Unit
            }
            3 -> {
                val uris = input as List<Uri>
                // An empty list makes no permission calls and never invokes the callback.
                if (uris.isNotEmpty()) {
                    // At most 10 picked items are forwarded
                    val limited = uris.take(10)
                    // For example, 12 picked URIs give 10 permission calls and a callback with
                    // those 10, while the last 2 are dropped.
                    for (uri in limited) {
                        UriPermissionHelper.takePersistablePermission(two as Context, uri)
                    }
                    (one as Function1<Any?, Any?>).invoke(limited)
                }
                return Unit
            }
            4 -> {
                // A null URI does nothing. Otherwise the URI goes to the first callback before the
                // no-argument callback runs.
                val uri = input as Uri?
                if (uri != null) {
                    (one as Function1<Any?, Any?>).invoke(uri)
                    (two as Function0<Any?>).invoke()
                }
                return Unit
            }
            5 -> {
                val observer = LifecycleResumeObserver(two as ChatInteractor)
                val owner = one as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // The observer stays attached to the owner's lifecycle, and the returned handle
                // carries both owner and observer.
                return LifecycleObserverHandle(owner, observer)
            }
            else -> {
                val previous = two as Function1<OkHttpClient.Builder, Unit>
                val builder = input as OkHttpClient.Builder
                // Hands the new step in `one`, the earlier configuration in `two` and the builder
                // to OkHttpConfig.d, and returns its result.
                return OkHttpConfig.d(one as Function1<OkHttpClient.Builder, Unit>, previous, builder)
            }
        }
    }
}
