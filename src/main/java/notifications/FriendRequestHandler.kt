package notifications

import androidx.navigation.NavController

/** The back of the network settings page that FriendNavBuilder builds (kind 1): leaves the page. */
class FriendRequestHandler(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) navController.popBackStack()
    }
}
