/*
 * Runs an SOS from the Compose page against two backend users. The first user sets a phone number
 * on its own users row. The second adds that number as a safety contact and raises SOS through the
 * page's card and then its dialog. The test then reads the first user's notifications through
 * SupabaseRestApi and expects a single safety_overdue entry.
 */
package app.solronix.ui2

import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.solronix.core.network.rest.SupabaseRestApi
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import messages.SafetyApi
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import supabase.config.SupabaseConfig
import testing.BackendUser
import testing.turnUntil

@RunWith(RobolectricTestRunner::class)
class SafetySosTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun sosReachesTheSafetyContact() {
        val contact = BackendUser()
        runBlocking {
            // The PATCH uses a PostgREST id=eq filter, so it changes only the contact's own row.
            // It is authorized with the anon key plus the contact's access token.
            contact.client.patch("${contact.config.restUrl}/users") {
                header("apikey", SupabaseConfig.ANON_KEY)
                header("Authorization", "Bearer ${contact.session!!.accessToken}")
                parameter("id", "eq.${contact.id}")
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject { put("phone", "+8801711000002") })
            }
        }
        val user = BackendUser()
        val viewModel = SafeViewModel(SafetyApi(user.client, user.config, user.store), user.store, ApplicationProvider.getApplicationContext())
        var added = false
        // This is the same number written onto the contact's row above.
        viewModel.addContact("Mina", "+8801711000002") { added = true }
        turnUntil { added && !viewModel.state.value.busy }
        // The page's SOS card asks; the dialog's Raise SOS (the first-commit PermissionContent) raises it and closes the dialog.
        compose.setContent { SafetyRouteContent(onBack = {}, viewModel = viewModel) }
        // Waits until the page's own load has cleared busy before scrolling to the card.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); !viewModel.state.value.busy }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Raise SOS"))
        compose.onNodeWithText("Raise SOS").performClick()
        // Both buttons carry the label "Raise SOS". onLast picks the later node, the dialog's
        // button, rather than the card's button tapped just before.
        compose.onAllNodesWithText("Raise SOS").onLast().performClick()
        // Finishes only once busy is false and no dialog node is left in the semantics tree.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); !viewModel.state.value.busy && compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        assertEquals("SOS raised. Your safety contacts have been alerted.", viewModel.state.value.message)
        // Reads up to 10 of the contact's notifications using the contact's own session.
        val alerts = runBlocking { SupabaseRestApi(contact.client, contact.config, contact.store).getNotifications(contact.id, 10) }
        assertEquals(listOf("safety_overdue"), alerts.map { it.type })
    }
}
