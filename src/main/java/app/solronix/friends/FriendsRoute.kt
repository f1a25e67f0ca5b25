package app.solronix.friends

import app.solronix.actions.PeopleUiActions
import app.solronix.main.BottomBarListener
import app.solronix.main.Friends
import app.solronix.main.FriendsListener
import app.solronix.people.PeopleUiState
import app.solronix.ui2.NavigateBackAction

/**
 * Content for a people route. The route string only picks the starting tab; every other argument
 * is passed to PeopleScreen unchanged.
 */
class FriendsRoute(
    val route: String,
    val viewState: PeopleUiState,
    val actions: PeopleUiActions,
    val navigator: H3.l_2,
    val callbacks: Friends,
    val listener: FriendsListener,
    val bottomBar: BottomBarListener,
) : (b0.l_2, H3.i_2, E0.k_2, Int) -> Unit {

    override fun invoke(
        scope: b0.l_2,
        entry: H3.i_2,
        composer: E0.k_2,
        changed: Int,
    ) {
        // The requests route opens the screen on the incoming requests tab
        val initialTab = if (route == "people/requests") 2 else 0
        composer.K(1238972124)
        val navigator = this.navigator
        val navigatorChanged = composer.l(navigator)
        var onBack = composer.g()
        // The back handler is rebuilt only when the navigator differs from the last call or the
        // slot still holds the empty marker. Otherwise the stored handler is reused, so
        // PeopleScreen gets the same instance on each call.
        if (navigatorChanged || onBack === E0.k_2.a_2.a) {
            onBack = NavigateBackAction(navigator, 1)
            composer.D(onBack)
        }
        composer.C()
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
