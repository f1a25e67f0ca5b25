/*
 * Sends coins from Ada's 250-coin wallet to another user through the send view model. Two quick
 * sends of 100 leave the recipient with only 100, a send of 500 ends in the "insufficient funds"
 * error, and an amount of 0 is refused with its own message.
 */
package app.wallet

import app.solronix.core.model.Friend
import app.solronix.core.model.User
import app.solronix.core.network.rest.SupabaseRestApi
import app.wallet.address.SendCoinsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.turnUntil

@RunWith(RobolectricTestRunner::class)
class SendCoinsViewModelTest {
    @Test
    fun sendingTwiceMovesTheCoinsOnceAndTooMuchOrZeroGetsTheMessage() {
        val ada = WalletTesting()
        val bo = BackendUser()
        val viewModel = SendCoinsViewModel(ada.wallet, ada.repos.friends)
        viewModel.selectFriend(Friend(User(bo.id, "Bo")))
        viewModel.onAmountChange("100")
        var sent = 0
        viewModel.send { sent++ }
        viewModel.send { sent++ }
        // Both callbacks have run by now, yet the next check requires the recipient to hold only
        // 100.
        turnUntil { sent >= 2 }
        assertEquals(100L, runBlocking { SupabaseRestApi(bo.client, bo.config, bo.store).getWallet(bo.id) }?.coins)
        viewModel.onAmountChange("500")
        viewModel.send { sent++ }
        // The 500 error arrives after the send returns, so the test waits for it.
        turnUntil { viewModel.uiState.value.error != null }
        assertEquals("insufficient funds", viewModel.uiState.value.error)
        viewModel.onAmountChange("0")
        viewModel.send { sent++ }
        // No wait is needed here, because send sets the zero-amount message before returning.
        assertEquals("Enter an amount greater than zero", viewModel.uiState.value.error)
    }
}
