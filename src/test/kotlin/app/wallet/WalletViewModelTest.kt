package app.wallet

import app.solronix.core.model.CoinActivityType
import app.ui.state.GroupsUiState
import app.wallet.address.WalletViewModel
import groups.online
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.insertRow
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
        assertEquals(listOf(CoinActivityType.REWARD to 50L), viewModel.activities.value.map { it.type to it.amount })
    }
}
