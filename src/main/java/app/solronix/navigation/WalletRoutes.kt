/*
 * Registers the coin wallet routes and one shop route under daily/. The wallet page links to the
 * send page and the connected-wallets page, and both of those return by popping the back stack.
 */
package app.solronix.navigation

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.ui.ComposableDispatcher
import app.solronix.ui2.AdminViewModel
import app.wallet.address.ConnectedWalletsScreen
import app.wallet.address.SendCoinsScreen
import app.wallet.address.WalletScreen

/** The coin wallet routes of the route table (wallet, wallet/send, wallet/external) and the China shop. */
fun NavGraphBuilder.walletRoutes(navController: NavHostController) {
    composable(route = "wallet") {
        WalletScreen(
            onSendCoins = { navController.navigate("wallet/send") },
            onBack = { navController.popBackStack() },
            onAction = { navController.navigate("wallet/external") },
        )
    }
    composable(route = "wallet/send") {
        // A completed send and the back button both pop, so a finished transfer lands back on the
        // wallet page.
        SendCoinsScreen(onSent = { navController.popBackStack() }, onBack = { navController.popBackStack() })
    }
    composable(route = "wallet/external") {
        ConnectedWalletsScreen(onBack = { navController.popBackStack() })
    }
    // The shop page's view model comes from Hilt, scoped to this entry; its body object is built
    // and invoked with the current composer rather than called as a composable.
    composable(route = "daily/china-direct") {
        // The first-commit route body ComposableDispatcher kind 1: MarketplaceScreen.Content over the shop's view model.
        ComposableDispatcher({ navController.popBackStack() }, hiltViewModel<AdminViewModel>(), 0, 1).invoke(currentComposer, 0)
    }
}
