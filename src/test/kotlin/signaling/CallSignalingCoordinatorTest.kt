/*
 * Checks that a RINGING signal sent by one coordinator reaches another that started as "bob". Both
 * realtime clients share one BackendUser's HTTP client, config and token refresher. Order matters:
 * the listeners start before callee.start, and the send waits for the Subscribed message so the
 * signal is not sent before the callee has joined.
 */
package signaling

import app.realtime.RealtimeMessage
import app.realtime.SupabaseRealtimeClient
import app.solronix.core.model.CallSignalKind
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.BackendUser

class CallSignalingCoordinatorTest {
    @Test
    fun ringSentToAPeerReachesItsCoordinator() = runBlocking(Dispatchers.IO) {
        val user = BackendUser()
        val (callerClient, calleeClient) = List(2) { SupabaseRealtimeClient(user.client, user.config, user.logger, user.refresher) }
        val caller = CallSignalingCoordinator(callerClient, user.logger)
        val callee = CallSignalingCoordinator(calleeClient, user.logger)
        // UNDISPATCHED runs each body in place up to its first suspension, so both collectors are
        // already waiting before callee.start runs.
        val joined = async(start = CoroutineStart.UNDISPATCHED) { calleeClient.messages.filterIsInstance<RealtimeMessage.Subscribed>().first() }
        val rung = async(start = CoroutineStart.UNDISPATCHED) { callee.incomingSignals.first() }
        callee.start(this, "bob")
        withTimeout(10_000) {
            joined.await()
            // The caller names "bob" as target and "alice" as sender; the received CallSignal
            // carries those in sender-then-target order, with the payload text unchanged.
            caller.send("bob", CallSignalKind.RINGING, "call-1", "conv-1", "alice", "{\"video\":\"true\"}")
            assertEquals(CallSignal(CallSignalKind.RINGING, "call-1", "conv-1", "alice", "bob", "{\"video\":\"true\"}"), rung.await())
        }
        // start was handed this runBlocking scope, so anything it launched there must end before
        // runBlocking can return.
        callee.stop()
        calleeClient.disconnect()
    }
}
