/*
 * Renders the wallet screen over Ada's 250-coin wallet and drives it through the Compose test API.
 * One test checks the activity list, its Sent and Received filters, and that Send coins calls its
 * callback. The other checks that Receive shows the account ID, copies it to the clipboard and
 * closes on Done, and that View availability opens its note. Both wait for the balance "250"
 * before touching anything, because the screen fills in from the backend after composition.
 */
package app.wallet

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.wallet.address.WalletScreen
import app.wallet.address.WalletViewModel
import chatlayout.ChatLayout
import groups.online
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.insertRow
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class WalletListContentTest {
    @get:Rule val compose = createComposeRule()

    /**
     * True when at least one node has exactly this text. Callers put it inside waitUntil, which
     * retries it until it holds or the time limit runs out.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** The wallet page is the first-commit WalletListContent: the coin assets, the activity chips filtering by direction, and Send coins. */
    @Test
    fun theWalletListFiltersActivityAndOpensTheSendForm() {
        val ada = WalletTesting()
        // One earn row of 50 gives one activity, shown as +50. No sent rows exist, so the Sent
        // filter shows its empty message.
        ada.user.insertRow("wallet_transactions", """{"transaction_id":"t1","wallet_id":"${ada.user.id}","user_id":"${ada.user.id}","type":"earn","amount":50}""")
        var sendOpened = false
        val viewModel = WalletViewModel(ada.wallet, online)
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                WalletScreen(onSendCoins = { sendOpened = true }, onBack = {}, onAction = {}, viewModel = viewModel)
            }
        }
        // Waiting on activities as well keeps the scrolls below from running before the +50 row is
        // there.
        compose.waitUntil(10_000) { shows("250") && viewModel.activities.value.isNotEmpty() }
        // The screen's scrollable list. Rows further down have to be scrolled to before they can
        // be found or clicked.
        val list = compose.onNode(hasScrollToNodeAction())
        list.performScrollToNode(hasText("+50"))
        list.performScrollToNode(hasText("Sent"))
        compose.onNodeWithText("Sent").performClick()
        // Scrolling to a node fails when no such node exists, so each of these scrolls also works
        // as an assertion.
        list.performScrollToNode(hasText("No sent activity"))
        list.performScrollToNode(hasText("Received"))
        compose.onNodeWithText("Received").performClick()
        list.performScrollToNode(hasText("+50"))
        list.performScrollToNode(hasText("Send coins"))
        compose.onNodeWithText("Send coins").performClick()
        // runOnIdle reads the flag only after the click's work has settled.
        compose.runOnIdle { assertTrue(sendOpened) }
    }

    /**
     * Receive opens the first-commit Receive coins note (WalletDescriptionContent) with the account ID, which Copy account ID copies; Done (ButtonLabelContent) closes it.
     * Global payments' View availability (EmptyStateItem) opens the general note.
     */
    @Test
    fun receiveShowsAndCopiesTheAccountIdAndViewAvailabilityItsNote() {
        val ada = WalletTesting()
        // Assigned during composition, so the test reads the same clipboard the screen writes to.
        lateinit var clipboard: ClipboardManager
        compose.setContent {
            clipboard = LocalClipboardManager.current
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                WalletScreen(onSendCoins = {}, onBack = {}, onAction = {}, viewModel = WalletViewModel(ada.wallet, online))
            }
        }
        compose.waitUntil(10_000) { shows("250") }
        compose.onNodeWithText("Receive").performScrollTo().performClick()
        // The ID is matched as a substring, so it may appear inside longer text.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(ada.user.id, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Copy account ID").performClick()
        compose.waitUntil(10_000) { shows("Account ID copied") }
        // The copied text must equal the user ID exactly.
        compose.runOnIdle { assertEquals(ada.user.id, clipboard.getText()?.text) }
        compose.onNodeWithText("Done").performClick()
        // The note counts as closed once its Copy account ID button is gone.
        compose.waitUntil(10_000) { !shows("Copy account ID") }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("View availability"))
        compose.onNodeWithText("View availability").performClick()
        // Only the start of the note's sentence is matched, as a substring.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Availability will depend on your country", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }
}
