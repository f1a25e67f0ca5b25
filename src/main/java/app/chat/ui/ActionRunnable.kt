/*
 * A callable whose integer kind picks one of five UI actions, casting target and argument to
 * whatever that branch needs. Kind 0 flips one boolean state off and another on. Kind 1 hides the
 * reminder sheet and hands an edit route to a callback. Kind 2 delegates to a serialization helper
 * and returns its result. Kind 3 passes a user's id to a callback, and any other kind starts a
 * coin send. Only kind 2 returns something other than Unit, and a wrong cast for the chosen kind
 * throws when invoked.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.User
import app.wallet.address.SendCoinsLambda
import app.wallet.address.SendCoinsViewModel
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import today.setShowReminderSheet

/** Shared callback: [kind] selects which action runs with [target] and [argument]. */
class ActionRunnable(val kind: Int, val target: Any?, val argument: Any?) : () -> Any? {

    /**
     * Fixes kind to 1, so the state becomes target and the route callback becomes argument,
     * matching the casts in branch 1.
     */
    constructor(visibleState: MutableState<*>, onRoute: Function1<*, *>) : this(1, visibleState, onRoute)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as MutableState<Boolean>).value = false
                (argument as MutableState<Boolean>).value = true
            }
            1 -> {
                setShowReminderSheet(target as MutableState<Boolean>, false)
                val route = app.solronix.ui2.buildEditRoute("reminder")
                (argument as (String) -> Unit)(route)
            }
            // Returns the helper's result directly, skipping the final Unit return.
            2 -> return kotlinx.serialization.json.internal.I_2.b(
                target as SerialDescriptor,
                argument as kotlinx.serialization.json.t_2
            )
            3 -> {
                val id = (argument as User).id
                (target as (String) -> Unit)(id)
            }
            else -> {
                val viewModel = target as SendCoinsViewModel
                val onSent = argument as () -> Unit
                val stateFlow = viewModel.uiState
                val value = stateFlow.value
                // The send runs only when no send is in flight, canSend is true and a friend is
                // selected; otherwise the call does nothing.
                if (!value.isSending && value.canSend) {
                    val friend = value.friend
                    if (friend != null) {
                        // Zero or negative amounts never launch a send; they only post the error
                        // and disable sending.
                        if (value.amount <= 0L) {
                            // Compare-and-set retry loop: the copy is rebuilt from the latest
                            // value and retried if another update landed between the read and the
                            // write.
                            do {
                                val current = stateFlow.value
                            } while (!stateFlow.compareAndSet(
                                    current,
                                    current.copy(errorMessage = "Enter an amount greater than zero", canSend = false)
                                )
                            )
                        } else {
                            // isSending is set before launching, so a second tap fails the guard
                            // above instead of starting a duplicate send.
                            do {
                                val current = stateFlow.value
                            } while (!stateFlow.compareAndSet(
                                    current,
                                    current.copy(isSending = true, errorMessage = null, canSend = false)
                                )
                            )
                            // The launched block receives the snapshot read before these updates,
                            // so it sees isSending false and the amount as it was.
                            viewModel.viewModelScope.launch(block = SendCoinsLambda(viewModel, friend, value, onSent))
                        }
                    }
                }
            }
        }
        return Unit
    }
}
