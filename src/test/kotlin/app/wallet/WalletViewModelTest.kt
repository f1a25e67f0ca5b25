package app.wallet

import app.ui.state.GroupsUiState
import app.wallet.address.WalletViewModel
import groups.online
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.until

@RunWith(RobolectricTestRunner::class)
class WalletViewModelTest {
    @Test
    fun walletScreenShowsTheBalanceHeldOnTheBackend() {
        val viewModel = WalletViewModel(WalletTesting().wallet, online)
        until { viewModel.uiState.value is GroupsUiState.Success }
        assertEquals(250L, (viewModel.uiState.value as GroupsUiState.Success).data.wallet?.balance)
    }
}
