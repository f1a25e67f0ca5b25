package friends

import androidx.navigation.NavController

/** The Add Friends screen's Scan QR as its route body (app/solronix/friends/ScreenContent.java) hands it on: opens the code scanner. */
class FriendRejectedHandler(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("qr/scan")
    }
}
