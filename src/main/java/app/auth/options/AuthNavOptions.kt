package app.auth.options

import androidx.navigation.NavOptionsBuilder

/** The welcome page's Register navigation (ScreenAction kind 0): a second tap does not stack another sign-up page. */
class AuthNavOptions(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
