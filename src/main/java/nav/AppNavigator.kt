package nav

import androidx.navigation.NavController

/** The navigator the route bodies hand their back actions (NavigationAction, the add-friends route): the app's NavController. */
class AppNavigator(val navController: NavController) {
    /** Leaves the route shown. */
    fun navigateBack() {
        navController.popBackStack()
    }
}
