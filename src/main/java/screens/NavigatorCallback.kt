package screens

import androidx.navigation.NavController

/** A step back on [navigator]: SearchItemAction's create path (kind 1) once the item is saved. */
class NavigatorCallback(private val navigator: NavController, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
