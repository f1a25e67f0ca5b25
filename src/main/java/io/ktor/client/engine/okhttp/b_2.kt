package io.ktor.client.engine.okhttp

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/**
 * Written from its caller (ErrorDetails, a bottom-bar tab's tap): the nav options of a tab switch,
 * through NavOptions' public builder. Kind 4 pops back to the graph's start, saving the tab's
 * stack, keeps one copy of the tab on top and restores its saved stack.
 */
class b_2(private val navController: NavController, private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navController.graph.findStartDestination().id) { saveState = true }
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
