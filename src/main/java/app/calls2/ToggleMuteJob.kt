/*
 * Flips the microphone while holding the view model's mutex, so overlapping toggles run one after
 * another.
 */
package app.calls2

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

class ToggleMuteJob(
    private val viewModel: CallViewModel,
) {
    suspend operator fun invoke() =
        viewModel.mutex.withLock {
            val enabled = !viewModel.liveKit.microphone.flow.value
            val success = viewModel.liveKit.setMuted(enabled)
            // isMuted is read back from the microphone flow after setMuted, so it follows that
            // flow, not the requested value.
            viewModel.state.update {
                it.copy(
                    isMuted = !viewModel.liveKit.microphone.flow.value,
                    error = if (success) null else "Could not change microphone. Check microphone permission and try again.",
                )
            }
        }
}
