/*
 * Checks that signOut on the settings view model built for a BackendUser ends with that user's
 * session cleared, waiting with until because sign-out completes in the background.
 */
package app.settings

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.until
import testing.settingsViewModel

@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    @Test
    fun signingOutFromTheSettingsHomeClearsTheSession() {
        val user = BackendUser()
        val vm = settingsViewModel(user)
        vm.signOut()
        until { user.session == null }
        assertNull(user.session)
    }
}
