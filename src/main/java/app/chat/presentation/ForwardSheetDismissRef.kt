/*
 * When invoked, this resets a DocumentOpener to idle by writing DocumentOpenState.Idle into its
 * state holder.
 */
package app.chat.presentation

import app.chat.ui.DocumentOpener
import app.chat.ui.DocumentOpenState as OpenerState

/**
 * Function reference to [DocumentOpener]'s dismiss.
 */
internal class ForwardSheetDismissRef(
    private val receiver: DocumentOpener
) : () -> Unit {
    override fun invoke() {
        receiver.state.value = OpenerState.Idle
    }
}
