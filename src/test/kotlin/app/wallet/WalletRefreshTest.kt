package app.wallet

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.solronix.core.network.rest.SupabaseRestApi
import app.wallet.address.ConnectedWalletsScreen
import app.wallet.address.ExternalWalletViewModel
import chatlayout.ChatLayout
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import supabase.config.SupabaseConfig
import testing.BackendUser
import testing.authRepository
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class WalletRefreshTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun checkBalanceShowsTheAddressSnapshot() {
        val user = BackendUser()
        val address = "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq"
        // The stand-in chain's ledger receives 0.5 BTC for the address.
        runBlocking {
            // The row is posted with the anon key and the user's bearer token; session!! fails the
            // test if the user has no session.
            user.client.post("${user.config.restUrl}/chain_transactions") {
                header("apikey", SupabaseConfig.ANON_KEY)
                header("Authorization", "Bearer ${user.session!!.accessToken}")
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject { put("network", "bitcoin"); put("address", address); put("amount", "0.5"); put("confirmed", true) })
            }
        }
        val viewModel = ExternalWalletViewModel(SupabaseRestApi(user.client, user.config, user.store), user.authRepository())
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                ConnectedWalletsScreen(onBack = {}, viewModel = viewModel)
            }
        }
        // Track is only pressed once the owner is loaded and no load is running.
        compose.waitUntil(10_000) { viewModel.state.value.owner != null && !viewModel.state.value.busy }
        // Track (the first-commit TrackWalletItem) opens the add sheet.
        compose.onNodeWithText("Track").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Add wallet").fetchSemanticsNodes().isNotEmpty() }
        // Its Save (the first-commit TransferSubmitHandler) watches the address and closes the sheet.
        compose.onNodeWithText("Bitcoin").performClick()
        compose.onNodeWithText("Public receiving address").performTextInput(address)
        compose.onNodeWithText("Save").performClick()
        // A newly saved address shows "Balance not checked", so seeing this text marks the save as
        // done.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Balance not checked").fetchSemanticsNodes().isNotEmpty() }
        // performScrollTo brings the button into view before it is clicked.
        compose.onNodeWithText("Check balance").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("0.5 BTC").fetchSemanticsNodes().isNotEmpty() }
        // The heading names the network and the limit of 25 transactions.
        compose.onNodeWithText("Recent Bitcoin transactions (up to 25)").assertExists()
    }
}
