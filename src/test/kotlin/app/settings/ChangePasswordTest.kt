/*
 * Tries changePassword on a backend user, first with a wrong and then with the right current
 * password, and compares the message each attempt leaves in the UI state.
 */
package app.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.until
import testing.settingsViewModel

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        val vm = settingsViewModel(BackendUser())
        fun change(current: String): String? {
            // Clearing the message first makes until wait for the reply to this call, not for a
            // message left by the previous one.
            vm.stateFlow.value = vm.stateFlow.value.copy(message = null)
            vm.changePassword(current, "newsecret123", "newsecret123")
            until { vm.uiState.value.message != null }
            return vm.uiState.value.message
        }
        // The refusal must leave some message, and that message must not be the success text.
        assertNotEquals("Password updated", change("wrong-password").also { assertNotEquals(null, it) })
        assertEquals("Password updated", change("secret123"))
    }
}
