package notifications

import androidx.navigation.NavController

/** Written from its caller (ListContentLambda kind 1, the privacy page's back): kind 1 steps back. */
class RouteCallback(private val navigator: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
