package app.solronix.navigation

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.solronix.ui2.MarketplaceScreen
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
        SendCoinsScreen(onSent = { navController.popBackStack() }, onBack = { navController.popBackStack() })
    }
    composable(route = "wallet/external") {
        ConnectedWalletsScreen(onBack = { navController.popBackStack() })
    }
    composable(route = "daily/china-direct") {
        MarketplaceScreen.Content({ navController.popBackStack() }, null, currentComposer, 0)
    }
}
