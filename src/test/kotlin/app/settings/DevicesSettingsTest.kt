/*
 * Shows the devices and sync page and checks that tapping Wipe local cache on sign-out stores
 * false under devices.wipeOnSignOut, and that Signed-in devices calls the page's open callback.
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setCenterPage
import testing.storedCenterValue

@RunWith(RobolectricTestRunner::class)
class DevicesSettingsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun wipeOnSignOutTurnedOffOnTheDevicesPageIsKept() {
        // The second argument is that open callback, left empty here.
        compose.setCenterPage { vm, state -> DevicesAndSyncContent(state, {}, vm)(PaddingValues()) }
        compose.onNodeWithText("Wipe local cache on sign-out").performScrollTo().performClick()
        assertEquals(false, storedCenterValue("devices.wipeOnSignOut"))
    }

    @Test
    fun signedInDevicesOpensTheDevicesList() {
        var opened = 0
        // The callback counts its calls so a double trigger would also be caught.
        compose.setCenterPage { vm, state -> DevicesAndSyncContent(state, { opened++ }, vm)(PaddingValues()) }
        compose.onNodeWithText("Signed-in devices").performScrollTo().performClick()
        // Exactly one call shows that the tap opened the list once.
        assertEquals(1, opened)
    }
}
