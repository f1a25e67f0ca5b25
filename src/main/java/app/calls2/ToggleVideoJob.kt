/*
 * Flips the camera while holding the view model's mutex, so overlapping toggles run one after
 * another.
 */
package app.calls2

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

class ToggleVideoJob(
    private val viewModel: CallViewModel,
) {
    suspend operator fun invoke() {
        viewModel.mutex.withLock {
            val enabled = !viewModel.liveKit.camera.flow.value
            val success = viewModel.liveKit.setVideoEnabled(enabled)
            // isVideoEnabled comes from the camera flow after the call, not from the requested
            // value.
            viewModel.state.update {
                it.copy(
                    isVideoEnabled = viewModel.liveKit.camera.flow.value,
                    error = if (success) null else "Could not change camera. Check camera permission and try again.",
                )
            }
        }
    }
}
