package state

import androidx.navigation.NavController

/** The daily overview's navigation (the route table's dailyCall, handed to CategoryLabels.CategoryScreen): opens [route]. */
class ChatState(private val navController: NavController) : (String) -> Unit {
    override fun invoke(route: String) = navController.navigate(route)
}
