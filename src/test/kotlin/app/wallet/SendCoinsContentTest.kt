/*
 * Exercises the Compose send-coins form against the backend. After Bo and Ada become friends, Ada
 * picks Bo from the rows, enters 40 and confirms, and the test waits until Bo's wallet holds 40
 * coins. Before that, the confirmation is opened, cancelled and opened again, so the transfer also
 * has to go through after a cancelled confirmation.
 */
package app.wallet

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.solronix.core.network.dto.UserRow
import app.solronix.core.network.rest.SupabaseRestApi
import app.wallet.address.SendCoinsContent
import app.wallet.address.SendCoinsViewModel
import groups.GroupTesting
import groups.GroupTesting.Companion.await
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendCoinsContentTest {
    @get:Rule val compose = createComposeRule()

    /** The send form lists the friends (ContactItemLambda's rows): the one tapped gets the coins after the confirmation. */
    @Test
    fun coinsGoToTheFriendPickedFromTheRows() {
        val ada = WalletTesting()
        val bo = GroupTesting()
        // Bo needs this display name because the form's row is found by the text "Bo Tester".
        await { bo.rest.upsertUser(UserRow(bo.user.id, displayName = "Bo Tester")) }
        await { bo.friends.transfer(bo.user.id, ada.user.id) }
        await { ada.repos.friends.refresh() }
        // Bo's request reaches Ada's side as the single transaction after her refresh. Accepting
        // it with its ID and sender is what puts Bo in Ada's friend rows.
        val request = ada.repos.friends.transactionsFlow().value.single()
        await { ada.repos.friends.accept(request.id, request.fromUserId) }
        val viewModel = SendCoinsViewModel(ada.wallet, ada.repos.friends)
        compose.setContent { SendCoinsContent(viewModel, viewModel.uiState.collectAsState(), onSent = {}) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Bo Tester")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Bo Tester").performClick()
        compose.onNodeWithText("Amount").performTextInput("40")
        compose.onNodeWithText("Send").performClick()
        // The confirmation's Cancel closes it; Send opens it again.
        compose.onNodeWithText("Cancel").performClick()
        // The first Send is only pressed again once the confirmation's Cancel has left the tree.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Cancel")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Send").performClick()
        // With the confirmation open, "Send" matches more than one node; onLast clicks the last
        // one, which the test treats as the confirmation's button.
        compose.onAllNodes(hasText("Send")).onLast().performClick()
        // Bo's wallet is read with Bo's own client and session, and the wait ends when its coins
        // reach 40.
        compose.waitUntil(10_000) { runBlocking { SupabaseRestApi(bo.user.client, bo.user.config, bo.user.store).getWallet(bo.user.id) }?.coins == 40L }
    }
}
