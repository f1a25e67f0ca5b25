package notifications

import androidx.navigation.NavController

/** A route's back action (RouteContentLambda kind 1: the edit-profile page's back): leaves the route shown. */
class RouteAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
