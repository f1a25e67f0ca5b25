/*
 * Adapters that turn call, WebSocket and file-picking callbacks into the lambda or effect shapes
 * Compose and Ktor expect, mostly by passing their arguments straight on.
 */
package app.realtime

import android.net.Uri
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.calls2.CallViewModel
import app.calls2.RemoteVideoDisposeEffect
import app.chat.ui.StateSetter
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketDeflateExtension

/**
 * Passes the resolution state, the view model and this scope to RemoteVideoDisposeEffect and
 * returns the result unchanged.
 */
internal fun DisposableEffectScope.remoteVideoDisposal(
    maxResolution: MutableState<Int>,
    viewModel: CallViewModel,
): DisposableEffectResult = RemoteVideoDisposeEffect(maxResolution, viewModel, this)

/**
 * Builds a frame predicate that hands both conditions and the frame to
 * WebSocketDeflateExtension.Config.e.
 */
internal fun combinedCompressCondition(
    first: (Frame) -> Boolean,
    second: (Frame) -> Boolean,
): (Frame) -> Any? = { frame -> WebSocketDeflateExtension.Config.e(first, second, frame) }

/**
 * Each picked Uri goes to onPicked together with a StateSetter built from onResult and the
 * constant 3.
 */
internal fun uriPickedHandler(
    onPicked: (Uri, StateSetter) -> Unit,
    onResult: MutableState<String?>,
): (Uri) -> Unit = { uri ->
    onPicked(uri, StateSetter(onResult, 3))
}
