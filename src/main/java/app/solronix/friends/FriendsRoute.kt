/*
 * Composes the people screen for one navigation destination. The route string picks the first tab,
 * and a back handler bound to the NavController is remembered. Both are passed to PeopleScreen
 * together with the view state, actions and listeners. The animation scope and the back stack
 * entry supplied by the navigation host are not read.
 */
package app.solronix.friends

import app.solronix.actions.PeopleUiActions
import app.solronix.main.BottomBarListener
import app.solronix.main.Friends
import app.solronix.main.FriendsListener
import app.solronix.people.PeopleUiState
import app.solronix.ui2.NavigateBackAction

class FriendsRoute(
    val route: String,
    val viewState: PeopleUiState,
    val actions: PeopleUiActions,
    val navigator: androidx.navigation.NavController,
    val callbacks: Friends,
    val listener: FriendsListener,
    val bottomBar: BottomBarListener,
) : (androidx.compose.animation.AnimatedContentScope, androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        entry: androidx.navigation.NavBackStackEntry,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // The requests route opens the screen on the incoming requests tab
        val initialTab = if (route == "people/requests") 2 else 0
        composer.startReplaceGroup(1238972124)
        val navigator = this.navigator
        val navigatorChanged = composer.changedInstance(navigator)
        var onBack = composer.rememberedValue()
        // NavigateBackAction is rebuilt only for a new NavController instance or on first
        // composition, so PeopleScreen keeps the same back lambda across recompositions.
        if (navigatorChanged || onBack === androidx.compose.runtime.Composer.Empty) {
            onBack = NavigateBackAction(navigator, 1)
            composer.updateRememberedValue(onBack)
        }
        composer.endReplaceGroup()
        // For example, route "people/requests" gives initialTab 2, and any other route, such as
        // "people", gives 0.
        PeopleScreen(
            initialTab,
            viewState,
            actions,
            onBack as () -> Unit,
            callbacks,
            listener,
            bottomBar,
            null,
            composer,
            0,
        )
    }
}
