package app.ui.route

import androidx.navigation.NavController

/** Back from the route OtpScreenRoute draws: kind 0 from the code screen, kind 3 from saved messages. */
class OtpRouteAction(private val navController: NavController, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0, 3 -> navController.popBackStack()
        else -> Unit
    }
}
