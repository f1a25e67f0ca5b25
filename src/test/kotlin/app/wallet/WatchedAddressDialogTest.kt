package app.wallet

import androidx.compose.runtime.mutableStateOf
import app.wallet.address.TransferSubmitHandler
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.solronix.core.network.rest.SupabaseRestApi
import android.os.Looper
import app.wallet.address.ConnectedWalletsScreen
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import app.wallet.address.ExternalWalletViewModel
import chatlayout.ChatLayout
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.authRepository
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class WatchedAddressDialogTest {
    @get:Rule val compose = createComposeRule()

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** The Connected wallets page of a new user, watching one address. */
    private fun watching(network: String, address: String, label: String): ExternalWalletViewModel {
        val user = BackendUser()
        val viewModel = ExternalWalletViewModel(SupabaseRestApi(user.client, user.config, user.store), user.authRepository())
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                ConnectedWalletsScreen(onBack = {}, viewModel = viewModel)
            }
        }
        // The load resumes on the main looper, which waitUntil alone doesn't turn.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.owner != null && !viewModel.state.value.busy }
        TransferSubmitHandler(viewModel, mutableStateOf(true))(network, address, label)
        compose.waitUntil(10_000) { shows("Balance not checked") }
        return viewModel
    }

    /** A watched address's Edit opens its address dialog: the first-commit OwnershipWarningContent with the address and its network. */
    @Test
    fun editShowsTheAddressWithTheOwnershipWarning() {
        watching("ethereum", "0x52908400098527886E0F7030069857D2E4169EE7", "Main")
        compose.onNodeWithText("Edit").performScrollTo().performClick()
        compose.waitUntil(10_000) { shows("Watch-only address · Ownership unverified") }
        check(shows("Only use Ethereum assets"))
        compose.onNodeWithText("Copy address").assertExists()
    }

    /** Delete asks first; the dialog's Remove is the first-commit ExternalWalletActionButton, and the address goes. */
    @Test
    fun deleteRemovesTheWatchedAddress() {
        val viewModel = watching("bitcoin", "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq", "Savings")
        compose.onNodeWithText("Delete").performScrollTo().performClick()
        compose.waitUntil(10_000) { shows("Remove wallet?") }
        compose.onNodeWithText("Remove").performClick()
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.state.value.wallets.isNotEmpty() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        check(viewModel.state.value.wallets.isEmpty()) { "${viewModel.state.value}" }
        compose.waitUntil(10_000) { !shows("Balance not checked") && !shows("Remove wallet?") }
    }

    /** The list is the first-commit ExternalWalletActions over WalletActivityList: an address's Prepare transfer opens the sheet for its network. */
    @Test
    fun prepareTransferOpensTheSheetForTheAddressNetwork() {
        watching("bsc", "0x52908400098527886E0F7030069857D2E4169EE7", "Trading")
        compose.onNodeWithText("Prepare transfer").performScrollTo().performClick()
        compose.waitUntil(10_000) { shows("Prepare BNB transfer") }
    }
}
