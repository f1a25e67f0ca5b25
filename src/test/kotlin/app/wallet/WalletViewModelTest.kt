package app.wallet

import app.solronix.core.model.CoinActivityType
import app.solronix.core.model.Friend
import app.solronix.core.model.User
import app.ui.state.GroupsUiState
import app.wallet.address.SendCoinsViewModel
import app.wallet.address.WalletViewModel
import groups.online
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.insertRow
import testing.turnUntil
import testing.until

@RunWith(RobolectricTestRunner::class)
class WalletViewModelTest {
    @Test
    fun walletScreenShowsTheBalanceAndActivityHeldOnTheBackend() {
        val ada = WalletTesting()
        ada.user.insertRow("wallet_transactions", """{"transaction_id":"t1","wallet_id":"${ada.user.id}","user_id":"${ada.user.id}","type":"earn","amount":50}""")
        val viewModel = WalletViewModel(ada.wallet, online)
        until { viewModel.uiState.value is GroupsUiState.Success }
        assertEquals(250L, (viewModel.uiState.value as GroupsUiState.Success).data.wallet?.balance)
        // The backend type "earn" comes back as CoinActivityType.REWARD with its amount of 50.
        assertEquals(listOf(CoinActivityType.REWARD to 50L), viewModel.activities.value.map { it.type to it.amount })
    }

    @Test
    fun coinsSentToAFriendLeaveTheOpenWalletShowingTheLowerBalance() {
        val bo = WalletTesting()
        val wallet = WalletViewModel(bo.wallet, online)
        // The wallet has to reach Success before the send, so the later change to 210 is an update
        // of a loaded state.
        turnUntil { wallet.uiState.value is GroupsUiState.Success }
        val send = SendCoinsViewModel(bo.wallet, bo.repos.friends)
        send.selectFriend(Friend(User(BackendUser().id, "Ada")))
        send.onAmountChange("40")
        var sent = false
        send.send { sent = true }
        turnUntil { sent }
        // 250 − 40 = 210. The wait lets the new balance reach the open wallet model after the
        // send's callback has run.
        turnUntil { (wallet.uiState.value as GroupsUiState.Success).data.wallet?.balance == 210L }
        assertEquals(210L, (wallet.uiState.value as GroupsUiState.Success).data.wallet?.balance)
    }
}
