package app.solronix.ui2

import androidx.navigation.NavController

/** Back out of a screen; the kind is the caller's tag and changes nothing. */
class NavigateBackAction(private val navigator: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
