/*
 * Points the update checker at the test backend through the updates.url system property. It
 * publishes a feed one version above the installed code and then one equal to it. After each
 * refresh it waits for AVAILABLE, with version name "v" plus that code, and then for UP_TO_DATE.
 */
package app.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.update.UpdateChecker
import app.update.UpdatePreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendStandIn
import testing.publishUpdate
import testing.until

@RunWith(RobolectricTestRunner::class)
class AppUpdateCheckTest {
    @Test
    fun aNewerFeedOffersTheUpdateAndAnEqualOneIsUpToDate() {
        // The property is set before UpdateChecker is built, so the checker reads that URL.
        System.setProperty("updates.url", BackendStandIn.url)
        val context: Context = ApplicationProvider.getApplicationContext()
        val vm = AppUpdateViewModel(UpdateChecker(context), UpdatePreferences(context))
        // Waiting for the phase to leave CHECKING keeps the view model's first check from
        // overlapping the refreshes below.
        until { vm.state.value.phase != UpdatePhase.CHECKING }
        val installed = vm.state.value.installedVersionCode
        publishUpdate(installed + 1)
        vm.refresh()
        until { vm.state.value.phase == UpdatePhase.AVAILABLE }
        // For an installed code of 12, the published feed offers 13, and the name must be "v13".
        assertEquals("v${installed + 1}", vm.state.value.available?.versionName)
        publishUpdate(installed)
        vm.refresh()
        until { vm.state.value.phase == UpdatePhase.UP_TO_DATE }
    }
}
