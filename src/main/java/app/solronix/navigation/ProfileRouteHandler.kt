/*
 * Opens the profile screen; a blank user id gives the bare profile route, any other is sent as the
 * userId query argument.
 */
package app.solronix.navigation

import androidx.navigation.NavHostController

class ProfileRouteHandler(private val navController: NavHostController) : ((String) -> Unit) {

    override fun invoke(userId: String) {
        val route = if (userId.isBlank()) {
            "profile"
        } else {
            "profile?userId=$userId"
        }
        navController.navigate(route)
    }
}
