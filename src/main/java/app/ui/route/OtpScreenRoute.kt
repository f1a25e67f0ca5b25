@file:Suppress("UNCHECKED_CAST")

package app.ui.route

import app.auth.otp.OtpScreen
import app.ui.compose.RouteDispatcher
import providers.PrivacyAudienceSupplier
import app.settings.SavedMessagesScreen

/**
 * The id is set only by the constructors: 0 with a PrivacyAudienceSupplier, 1 with a
 * RouteDispatcher. The content cast in each branch therefore always matches.
 */
class OtpScreenRoute : (Any?, Any?, Any?, Any?) -> Any? {

    @JvmField
    val id: Int

    @JvmField
    val content: Function<*>

    @JvmField
    val navController: H3.l_2

    constructor(content: PrivacyAudienceSupplier, navController: H3.l_2) {
        id = 0
        this.content = content
        this.navController = navController
    }

    constructor(navController: H3.l_2, content: RouteDispatcher) {
        id = 1
        this.navController = navController
        this.content = content
    }

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? =
        when (id) {
            0 -> {
                val scope = first as b0.l_2
                val backStackEntry = second as H3.i_2
                val composer = third as E0.k_2
                (fourth as Number).toInt()
                val bundle = backStackEntry.a()
                val string = bundle?.getString("identifier")
                // OtpScreen never receives null. A missing identifier becomes an empty string and
                // a missing channel becomes "email".
                val identifier = string ?: ""
                val channel = backStackEntry.a()?.getString("channel") ?: "email"
                composer.K(1249273476)
                val navController = this.navController
                val navControllerChanged = composer.l(navController)
                var onBack = composer.g()
                // OtpRouteAction is rebuilt only when l reports a change in navController or g
                // returns the empty marker. Otherwise the remembered value is reused.
                if (navControllerChanged || onBack === E0.k_2.a_2.a) {
                    onBack = OtpRouteAction(navController, 0)
                    composer.D(onBack)
                }
                val onBackAction = onBack as () -> Any?
                composer.C()
                OtpScreen(identifier, channel, content as PrivacyAudienceSupplier, onBackAction, null, composer, 0)
                Unit
            }
            else -> {
                val scope = first as b0.l_2
                val entry = second as H3.i_2
                val composer = third as E0.k_2
                (fourth as Number).toInt()
                composer.K(1280719722)
                val navController = this.navController
                val navControllerChanged = composer.l(navController)
                var onBack = composer.g()
                if (navControllerChanged || onBack === E0.k_2.a_2.a) {
                    // The two screens use different OtpRouteAction ids, 0 for OTP and 3 here, with
                    // the same reuse rule as branch 0.
                    onBack = OtpRouteAction(navController, 3)
                    composer.D(onBack)
                }
                val onBackAction = onBack as () -> Any?
                composer.C()
                SavedMessagesScreen(onBackAction, content as RouteDispatcher, null, composer, 0)
                Unit
            }
        }
}
