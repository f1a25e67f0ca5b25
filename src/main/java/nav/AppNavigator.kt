package nav

import androidx.navigation.NavController

/** The route table's navigator under the name the Add Friends route body (app/solronix/friends/ScreenContent.java and its back, NavigationAction) takes. */
class AppNavigator(private val navController: NavController) {
    /** Back from the screen: up the NavController's stack. */
    fun navigateBack() {
        navController.navigateUp()
    }
}
