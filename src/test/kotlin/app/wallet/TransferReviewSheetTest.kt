/*
 * Renders the Ethereum transfer review sheet inside the app theme with a URI handler that records
 * links. It fills in the address and amount, opens the review, and checks the one payment link
 * that "Open wallet" hands over.
 */
package app.wallet

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.wallet.address.showTransferReviewSheet
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.AppTheme
import chatlayout.ChatLayout

@RunWith(RobolectricTestRunner::class)
class TransferReviewSheetTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun reviewedTransferOpensTheWalletLink() {
        val opened = mutableListOf<String>()
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                // Providing this handler through LocalUriHandler collects each opened link in
                // opened instead of passing it on.
                CompositionLocalProvider(LocalUriHandler provides object : UriHandler { override fun openUri(uri: String) { opened += uri } }) {
                    showTransferReviewSheet(network = "ethereum", onDismiss = {})
                }
            }
        }
        compose.onNodeWithText("Recipient address").performTextInput("0x52908400098527886E0F7030069857D2E4169EE7")
        compose.onNodeWithText("Amount (ETH)").performTextInput("1.5")
        compose.onNodeWithText("Review").performClick()
        // The review step repeats the full recipient address after "To: ".
        compose.onNodeWithText("To: 0x52908400098527886E0F7030069857D2E4169EE7").assertExists()
        compose.onNodeWithText("Open wallet").performClick()
        // The amount is carried in the smallest unit: 1.5 with eighteen decimal places gives
        // 1500000000000000000.
        assertEquals(listOf("ethereum:pay-0x52908400098527886E0F7030069857D2E4169EE7@1?value=1500000000000000000"), opened)
    }
}
