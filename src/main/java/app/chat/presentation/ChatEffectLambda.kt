/*
 * Runs one of six chat and settings actions over three captured values, chosen by kind. Kind 0
 * clears the selection and dispatches a message action, 1 forwards a message to the chosen
 * destinations, and 2 clears a state and calls a string callback. Kind 3 opens the online-status
 * audience dialog, 4 revokes a session with a typed password, and any other kind copies a wallet
 * address to the clipboard. The typed constructor fixes kind 1 for forwarding. The general one
 * takes any values, which invoke casts, so a mismatch throws ClassCastException.
 */
package app.chat.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.chat.ui.ForwardResultCallback
import app.chat.ui.MessageActionListener
import app.solronix.core.model.AccountSession
import app.solronix.core.model.ExternalWallet
import app.solronix.core.model.Message
import app.solronix.core.model.PrivacyAudience
import app.settings.SettingsViewModel
import kotlinx.coroutines.launch

/** Several small actions sharing one class; [kind] selects which one runs on the captured values. */
@Suppress("UNCHECKED_CAST")
class ChatEffectLambda : () -> Unit {
    val kind: Int
    val target: Any?
    val subject: Any?
    val argument: Any?

    constructor(target: ForwardViewModel, subject: Message, argument: Function1<*, *>) {
        kind = 1
        this.target = target
        this.subject = subject
        this.argument = argument
    }

    /**
     * The parameters come in the order target, argument, subject, kind, which differs from both
     * the field order and the typed constructor.
     */
    constructor(target: Any?, argument: Any?, subject: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.subject = subject
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                (target as ChatViewModel).setSelectedMessage(null)
                (argument as MessageActionListener).onAction(subject as Message)
            }
            1 -> {
                val callback = ForwardResultCallback(0, argument as Function1<*, *>)
                val viewModel = target as ForwardViewModel
                val message = subject as Message
                val session = viewModel.authRepository.session().value
                // A missing session gives an empty id, and the blank check below turns that into a
                // no-op.
                val userId = session?.userId ?: ""
                if (!userId.isBlank()) {
                    val isSending = viewModel.isSending
                    // isSending guards against a double forward: it is set before launching, so a
                    // second tap is ignored for as long as it stays true.
                    if (!isSending.value) {
                        // Keeps only the destinations whose id is in the selection, in the order
                        // the destination list holds them.
                        val selected = viewModel.destinationSource.destinations.value.filter {
                            viewModel.selectedIds.value.contains(it.id)
                        }
                        if (!selected.isEmpty()) {
                            isSending.value = true
                            viewModel.viewModelScope.launch(
                                block = ForwardSendTask(selected, message, viewModel, userId, session, callback, null),
                            )
                        }
                    }
                }
            }
            2 -> {
                (subject as MutableState<Any?>).value = null
                (target as (String) -> Unit).invoke(argument as String)
            }
            3 -> {
                val audiences = listOf(
                    PrivacyAudience.EVERYONE,
                    PrivacyAudience.SAME_AS_LAST_SEEN,
                    PrivacyAudience.NOBODY,
                )
                showAudienceDialog(
                    argument as MutableState<*>,
                    subject as MutableState<*>,
                    "online_status",
                    "Online status",
                    audiences,
                )
            }
            4 -> {
                val session = argument as AccountSession
                val passwordState = subject as MutableState<String>
                val password = passwordState.value
                val viewModel = target as SettingsViewModel
                viewModel.viewModelScope.launch(block = RevokeSessionContinuation(viewModel, password, session.id, null))
                // The password state is cleared right after the launch, because the coroutine
                // already holds the value it read.
                passwordState.value = ""
            }
            else -> {
                val text = AnnotatedString((argument as ExternalWallet).address)
                (target as ClipboardManager).setText(text)
                (subject as MutableState<Any?>).value = null
            }
        }
    }
}
