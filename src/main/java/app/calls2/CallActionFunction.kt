/*
 * Picks one of two actions by kind when invoked: 0 writes the CallSession's id into the
 * MutableState of the active id, and any other value has the SafeViewModel launch
 * RemoveSafetyContact for the contact.
 */
package app.calls2

import app.solronix.core.model.CallSession
import app.solronix.core.model.SafetyContact
import app.solronix.ui2.RemoveSafetyContact
import app.solronix.ui2.SafeViewModel
import androidx.compose.runtime.MutableState
class CallActionFunction(
    private val kind: Int,
    private val source: Any,
    private val argument: Any,
) : () -> Unit {
    override fun invoke() {
        // source and argument must match the chosen branch, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val session = source as CallSession
                val active = argument as MutableState<String?>
                active.value = session.id
            }

            else -> {
                val owner = source as SafeViewModel
                val contact = argument as SafetyContact
                owner.launchBlock(RemoveSafetyContact(owner, contact, null))
            }
        }
    }
}
