/*
 * Feeds push payloads into the app and inspects the notifications that Robolectric's
 * NotificationManager shadow recorded. The first test delivers a message push through deliverPush,
 * then launches MainActivity with the notification's own tap intent to see where it navigates. The
 * second builds CallPushCoordinator by hand from app component parts and the callee's session,
 * then gives it a call payload.
 */
package app.solronix.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import app.solronix.MainActivity
import app.solronix.core.NavigationHub
import app.solronix.core.network.rest.SupabaseRestApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser
import testing.app
import testing.appComponent
import testing.deliverPush
import testing.until
import testing.useStandIn

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    companion object { @JvmStatic @BeforeClass fun standIn() = useStandIn() }

    /**
     * A getter, so each read returns the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(app().getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aMessagePushNotifiesAndItsTapOpensTheChat() {
        val chat = "7c9e6679-7425-40de-944b-e07fc1f66afe"
        deliverPush(mapOf("conversation_id" to chat, "sender_name" to "Ann", "body" to "hi"))
        // single fails unless exactly one notification was posted; the shadow of its content
        // PendingIntent returns the Intent it wraps.
        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        // Launching with the tap intent must set NavigationHub.localDeepLink to chat/ followed by
        // the conversation id.
        ActivityScenario.launch<MainActivity>(Intent(tap)).use { assertEquals("chat/$chat", NavigationHub.localDeepLink.value) }
    }

    @Test
    fun aCallPushForAConfirmedCallRings() {
        val caller = BackendUser()
        val callee = BackendUser()
        // The caller creates the call for the callee, with a conversation id built from both user
        // ids and the kind voice.
        val call = runBlocking { SupabaseRestApi(caller.client, caller.config, caller.store).createCall("dm_${caller.id}_${callee.id}", callee.id, "voice") }
        // The coordinator ValidatedCallPushWorker runs, over the callee's in-memory session (no AndroidKeyStore under Robolectric).
        val c = appComponent()
        val coordinator = push.CallPushCoordinator(app(), c.sessionLazy.get(), callee.store, SupabaseRestApi(callee.client, callee.config, callee.store), c.updateCheckerLazy.get(), c.releaseLazy.get())
        // call_id comes from the created row, so the coordinator handles a call that exists on the
        // server.
        runBlocking { coordinator.handleCallPush(mapOf("call_id" to call["id"]!!.jsonPrimitive.content, "caller_id" to caller.id, "caller_name" to "Ann")) }
        // The ringing notification is recognised by CATEGORY_CALL and a title equal to the
        // caller_name sent in the payload.
        assertTrue(until { notifications.any { it.category == Notification.CATEGORY_CALL && it.extras.getString(Notification.EXTRA_TITLE) == "Ann" } })
    }
}
