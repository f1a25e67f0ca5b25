/*
 * Implements a one-argument callback whose behaviour is chosen by an integer kind, casting its two
 * untyped captured values inside each branch. Kind 0 handles a permission request result, kind 1
 * starts sending a view-once photo from a chat, and any other kind closes two byte channels with a
 * failure. Every branch returns Unit.
 */
package app.calls2

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat.presentation.ChatViewModel
import app.chat.presentation.isChatReady
import app.chat.presentation.lastViewOnceKey
import app.chat.presentation.sendingViewOnce as isViewOncePending
import app.chat.presentation.sessionRepository
import app.chat.presentation.snackbar as viewOnceStatus
import io.ktor.utils.io.close
import kotlinx.coroutines.launch

class CallLambda(private val kind: Int, private val first: Any, private val second: Any) :
    (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val permissions = value as Map<*, *>
                // Every map value must be a Boolean; an empty map counts as fully granted, because
                // all() is true when there are no entries.
                if (permissions.all { it.value as Boolean }) {
                    (first as CallViewModel).onPermissionsGranted()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (second as MutableState<Boolean>).value = true
                }
                return Unit
            }
            1 -> {
                val uri = value as Uri
                val viewModel = first as ChatViewModel
                // Nothing is sent while a view-once send is already pending, while the chat isn't
                // ready, or when there is no session user id.
                if (!viewModel.isViewOncePending && viewModel.isChatReady()) {
                    val senderId = viewModel.sessionRepository.sessionFlow().value?.userId
                    if (senderId != null) {
                        // The pending flag is raised before the job is launched, so a second call
                        // that arrives in the meantime is rejected by the check above.
                        viewModel.isViewOncePending = true
                        val signature = "$senderId:${viewModel.chatId}:$uri"
                        // Reuse the previous id when the same photo is sent again to the same chat
                        val last = viewModel.lastViewOnceKey
                        // Example: the same user sending the same uri to the same chat twice
                        // produces an identical signature, so the stored id is reused. A different
                        // uri or chat, or a stored null id, gets a fresh random UUID.
                        val dedupId = if (last != null && last.first == signature) last.second ?: java.util.UUID.randomUUID()
                            .toString() else java.util.UUID.randomUUID().toString()
                        viewModel.lastViewOnceKey = Pair(signature, dedupId)
                        viewModel.viewOnceStatus.value = "Sending view-once photo…"
                        viewModel.viewModelScope.launch {
                            app.chat.presentation.SendViewOnceJob(
                                viewModel,
                                uri,
                                senderId,
                                dedupId
                            )()
                        }
                    }
                }
                // The picked-uri state is cleared on every call, whether or not a send was
                // started.
                @Suppress("UNCHECKED_CAST")
                (second as MutableState<Uri?>).value = null
                return Unit
            }
            // ktor's copyToBoth close lambda (ByteChannelsKt.a) in its public form: a failure closes both channels.
            else -> {
                (value as Throwable?)?.let {
                    (first as io.ktor.utils.io.ByteWriteChannel).close(it)
                    (second as io.ktor.utils.io.ByteWriteChannel).close(it)
                }
                return Unit
            }
        }
    }
}
