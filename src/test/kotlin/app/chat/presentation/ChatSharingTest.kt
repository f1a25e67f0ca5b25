/*
 * Checks the chat's sharing paths by calling the view model directly and reading the resulting
 * rows back from the server: one-off and live location, contact cards, and polls with a vote. The
 * property initialisers give each test its own user, chat and view model. sentRow waits until
 * every local message is SENT and then takes the newest server row, so each assertion reads what
 * the server stored rather than the local copy.
 */
package app.chat.presentation

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateOf
import app.solronix.core.model.MessageStatus
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser
import testing.app

@RunWith(RobolectricTestRunner::class)
class ChatSharingTest {
    private val setup = ChatViewModelTest()
    private val user = BackendUser()
    private val chat = setup.chat(user)
    private val vm = setup.chatViewModel(user, chat)

    /** The chat's newest server row, once every local message is sent. */
    private fun sentRow() = setup.waitFor { vm.messages.value.run { isNotEmpty() && all { it.status == MessageStatus.SENT } } }
        .let { setup.serverMessages(user, chat).first() }

    @Test
    fun aLocationIsPreviewedThenSentAndALiveShareStops() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A shadow location manager lets the test enable GPS and inject fixes without real
        // hardware.
        val manager = shadowOf(app().getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85837; longitude = 2.29448; accuracy = 8f; time = System.currentTimeMillis() }
        vm.viewModelScope.launch { vm.shareLocation() }
        // The fix is injected again on every poll, because only a request that is already
        // listening receives it. The loop ends once a preview exists.
        setup.waitFor { manager.simulateLocation(fix); vm.locationPreview.value != null }
        val preview = vm.locationPreview.value!!
        vm.confirmLocationShare(preview.latitude, preview.longitude)
        val row = sentRow()
        // The row's type and its extras' lat value must carry the latitude confirmed from the
        // preview.
        assertEquals("location" to 48.85837, row.type to row.extras!!["lat"]!!.jsonPrimitive.double)
        // The live share lasts 15 minutes, that is 900,000 ms.
        vm.viewModelScope.launch { vm.shareLiveLocation(15 * 60_000L) }
        setup.waitFor { manager.simulateLocation(fix); vm._isLiveShareActive }
        val live = vm.messages.value.first { it.liveExpiresAt != null }
        // The live message must be SENT before it is stopped, so the stop changes a row the server
        // holds.
        sentRow()
        vm.stopLiveShare(live)
        // A stopped share has live_expires_at moved to no later than now on the server row.
        setup.waitFor { setup.serverMessages(user, chat).first().extras!!["live_expires_at"]!!.jsonPrimitive.long <= System.currentTimeMillis() }
        assertTrue(setup.serverMessages(user, chat).first().extras!!["live_expires_at"]!!.jsonPrimitive.long <= System.currentTimeMillis())
        // The chat's own copy ends too (StopLiveLocationContinuation).
        setup.waitFor { vm.messages.value.first { it.id == live.id }.liveExpiresAt!! <= System.currentTimeMillis() }
        assertTrue(vm.messages.value.first { it.id == live.id }.liveExpiresAt!! <= System.currentTimeMillis())
    }

    @Test
    fun aContactCardIsSent() {
        runBlocking { vm.shareContact("Ada Lovelace", "+44 20 7946 0000") }
        val row = sentRow()
        assertEquals(listOf("contact", "Ada Lovelace", "+44 20 7946 0000"),
            listOf(row.type, row.extras!!["contact_name"]!!.jsonPrimitive.content, row.extras!!["contact_phone"]!!.jsonPrimitive.content))
    }

    @Test
    fun aPollIsSentAndVotedOn() {
        // PollCreator trims options and drops blanks and duplicates. Pizza with a leading space,
        // Pizza with a trailing space and an empty string reduce to Pizza and Soup.
        PollCreator(vm, mutableStateOf<Any>(true), mutableStateOf<Any>(""))("Lunch?", listOf(" Pizza", "Soup", "Pizza ", ""))
        val poll = sentRow().extras!!["poll"]!!.jsonObject
        assertEquals(listOf("Pizza", "Soup"), poll["options"]!!.jsonArray.map { it.jsonPrimitive.content })
        // Action index 1 votes for the second option, Soup. The vote is stored under the reactions
        // key opt:1, which lists the voter's id.
        vm.handleAction(vm.messages.value.first(), 1)
        setup.waitFor { setup.serverMessages(user, chat).first().reactions?.containsKey("opt:1") == true }
        assertEquals(user.id, setup.serverMessages(user, chat).first().reactions!!["opt:1"]!!.jsonArray.single().jsonPrimitive.content)
    }
}
