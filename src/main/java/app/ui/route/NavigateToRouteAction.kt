package app.ui.route

import androidx.navigation.NavController
import app.solronix.ui2.NavigateBackAction

/** The add-by-code route's back (ShareProfileComposable): NavigateBackAction under the name the route content gives it. */
class NavigateToRouteAction(navigator: NavController, kind: Int) : () -> Unit by NavigateBackAction(navigator, kind)
