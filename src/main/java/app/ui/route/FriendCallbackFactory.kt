package app.ui.route

import androidx.navigation.NavController

/**
 * The callbacks FriendNavBuilder remembers for its pages: kinds 1 and 2 go back (group info, my QR code),
 * kind 3 opens settings/storage (the network page's storage row).
 */
class FriendCallbackFactory(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> navController.navigate("settings/storage")
            else -> navController.popBackStack()
        }
    }
}
