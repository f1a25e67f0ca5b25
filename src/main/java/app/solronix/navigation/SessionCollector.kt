/*
 * Reacts to each session emission. A null session stops realtime and call signaling and puts every
 * call state back to idle. A session for a new user starts sync, realtime and signaling once. The
 * caller's lastUserId holder decides what counts as new. It is cleared on sign-out, so the same
 * user signing back in restarts everything.
 */
package app.solronix.navigation

import app.calls.CallConnectionState
import app.session.AuthSession
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class SessionCollector(
    private val lastUserId: Ref.ObjectRef<String?>,
    private val viewModel: AppViewModel
) : FlowCollector<AuthSession?> {
    override suspend fun emit(value: AuthSession?) {
        val session = value
        if (session == null) {
            viewModel.realtimeCoordinator.stop()
            viewModel.callSignalingCoordinator.stop()
            // Tear down the call and put every call state back to its idle value
            val callManager = viewModel.liveKitCallManager
            callManager.disconnect()
            callManager.connectionState.value = CallConnectionState.IDLE
            callManager.callDurationSeconds.value = 0L
            callManager.participants.value = emptyList()
            callManager.isMuted.value = false
            callManager.isSpeakerOn.value = true
            callManager.isVideoEnabled.value = false
            lastUserId.element = null
            viewModel.lastCallId = null
            viewModel.lastCallTimeMillis = 0L
            return
        }

        // A repeat emission for the same user skips these starts, while a switch from user A to
        // user B runs them again.
        if (lastUserId.element != session.userId) {
            viewModel.syncBootstrap.start()
            viewModel.realtimeCoordinator.start(viewModel.applicationScope)
            val callCoordinator = viewModel.callSignalingCoordinator
            callCoordinator.start(viewModel.applicationScope, session.userId)
            lastUserId.element = session.userId
        }
        // Runs on every non-null emission, including repeats for the same user.
        viewModel.liveKitCallManager.initialize()
        viewModel.pushTokenRegistrar.register()
    }
}
