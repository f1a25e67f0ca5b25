package app.settings

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.settingsViewModel
import testing.until

@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    @Test
    fun signingOutFromTheSettingsHomeClearsTheSession() {
        val user = BackendUser()
        settingsViewModel(user).signOut()
        until(5) { user.session == null }
        assertNull(user.session)
    }
}
