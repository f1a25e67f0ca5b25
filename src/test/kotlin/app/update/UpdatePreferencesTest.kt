/*
 * Checks a fresh update preference store: auto check is on, the last-notified version is 0, and
 * shouldNotify accepts 6 but refuses 0.
 */
package app.update

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdatePreferencesTest {
    private val preferences = UpdatePreferences(ApplicationProvider.getApplicationContext())

    @Test
    fun freshStoreNotifiesAnyValidVersionWithAutoCheckOn() = runBlocking {
        assertTrue(preferences.autoCheckFlow.first())
        assertEquals(0L, preferences.lastNotifiedFlow.first())
        assertTrue(preferences.shouldNotify(6L))
        // Both checks run with the last-notified value still at its initial 0.
        assertFalse(preferences.shouldNotify(0L))
    }
}
