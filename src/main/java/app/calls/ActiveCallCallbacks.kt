package app.calls

import androidx.navigation.NavController

/**
 * The close callbacks of ComposableRouteBuilder's routes: the call route runs its route's own
 * callback, then both it and New group's back (kind 2) leave the screen.
 */
class ActiveCallCallbacks(@JvmField val navController: NavController, @JvmField val kind: Int, @JvmField val onClose: (() -> Any?)? = null) : () -> Unit {
    constructor(onClose: () -> Any?, navController: NavController) : this(navController, 1, onClose)

    override fun invoke() {
        onClose?.invoke()
        navController.popBackStack()
    }
}
