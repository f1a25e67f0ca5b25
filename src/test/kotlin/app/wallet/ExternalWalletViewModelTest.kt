/*
 * Drives the external wallet view model against a backend user. An address submitted through the
 * add sheet's handler is listed without its surrounding spaces, and removing it empties both the
 * model's list and the backend rows.
 */
package app.wallet

import app.solronix.core.network.rest.SupabaseRestApi
import androidx.compose.runtime.mutableStateOf
import app.wallet.address.ExternalWalletViewModel
import app.wallet.address.TransferSubmitHandler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.authRepository
import testing.turnUntil

@RunWith(RobolectricTestRunner::class)
class ExternalWalletViewModelTest {
    @Test
    fun addedAddressIsWatchedUntilRemoved() {
        val user = BackendUser()
        val rest = SupabaseRestApi(user.client, user.config, user.store)
        val viewModel = ExternalWalletViewModel(rest, user.authRepository())
        // The submit is only made once the owner is known and the first load has finished.
        turnUntil { viewModel.state.value.owner != null && !viewModel.state.value.busy }
        val sheetOpen = mutableStateOf(true)
        // The add sheet's submit, as the screen hands it in; it closes the sheet once saved.
        TransferSubmitHandler(viewModel, sheetOpen)("bitcoin", " bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq ", "Savings")
        turnUntil { sheetOpen.value == false }
        // The address was passed with a space on each side, but the listed one has none.
        assertEquals(listOf("bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq"), viewModel.state.value.wallets.map { it.address })
        viewModel.removeWallet(viewModel.state.value.wallets.single())
        turnUntil { viewModel.state.value.wallets.isEmpty() }
        // Reading the rows back through the REST API shows that the removal reached the backend,
        // not only the view model's state.
        assertEquals(emptyList<Any>(), runBlocking { rest.externalWallets(user.id) })
    }
}
