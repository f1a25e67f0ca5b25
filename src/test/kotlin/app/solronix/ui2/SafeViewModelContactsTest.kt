/*
 * Checks that SafeViewModel's addContact stores the phone without its surrounding spaces and that
 * removeContact deletes it. The test reads the server through a separate SafetyApi built on the
 * same backend user's session.
 */
package app.solronix.ui2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import messages.SafetyApi
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class SafeViewModelContactsTest {
    /**
     * Idles the Robolectric main looper in 20 ms steps until done returns true or 10 seconds pass.
     * It returns quietly on timeout, so the assertion after it is what fails.
     */
    private fun turnUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun addedSafetyContactIsStoredUntilRemoved() {
        val user = BackendUser()
        val api = SafetyApi(user.client, user.config, user.store)
        val viewModel = SafeViewModel(api, user.store, ApplicationProvider.getApplicationContext())
        var added = false
        viewModel.addContact("Mina", " +8801711000000 ") { added = true }
        turnUntil { added && !viewModel.state.value.busy }
        // The padded input " +8801711000000 " is expected back as "+8801711000000".
        assertEquals(listOf("+8801711000000"), runBlocking { api.contacts() }.map { it.phone })
        viewModel.removeContact(viewModel.state.value.contacts.single())
        turnUntil { viewModel.state.value.contacts.isEmpty() && !viewModel.state.value.busy }
        assertEquals(emptyList<Any>(), runBlocking { api.contacts() })
    }
}
