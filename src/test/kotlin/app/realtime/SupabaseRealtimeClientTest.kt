/*
 * Opens two SupabaseRealtimeClient connections for one BackendUser and subscribes both to the
 * broadcast topic "call-42". It checks that a call signal sent by one arrives at the other as a
 * Broadcast with event "call_signal" and the same payload. All collectors start before connect,
 * and the joins, the send and the receipt must finish within 10 seconds.
 */
package app.realtime

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.BackendUser

class SupabaseRealtimeClientTest {
    @Test
    fun callSignalReachesTheOtherMemberOfTheTopic() = runBlocking(Dispatchers.IO) {
        val user = BackendUser()
        val (sender, receiver) = List(2) { SupabaseRealtimeClient(user.client, user.config, user.logger, user.refresher) }
        val joined = listOf(sender, receiver).map { client ->
            async(start = CoroutineStart.UNDISPATCHED) { client.messages.filterIsInstance<RealtimeMessage.Subscribed>().first() }
        }
        val received = async(start = CoroutineStart.UNDISPATCHED) {
            receiver.messages.filterIsInstance<RealtimeMessage.Broadcast>().first()
        }
        // Each client is subscribed to the topic before connect and is given the test's coroutine
        // scope.
        listOf(sender, receiver).forEach { it.subscribeBroadcast("call-42"); it.connect(this) }
        val payload = buildJsonObject { put("kind", "ringing"); put("call_id", "42") }
        withTimeout(10_000) {
            // Both Subscribed messages are awaited before the signal is sent.
            joined.forEach { it.await() }
            sender.sendCallSignal("call-42", payload)
            assertEquals(RealtimeMessage.Broadcast("call-42", "call_signal", payload), received.await())
        }
        sender.disconnect()
        receiver.disconnect()
    }
}
