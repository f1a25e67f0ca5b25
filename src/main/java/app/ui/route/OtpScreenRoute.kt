/*
 * Provides the route body for two screens, fixed by the constructor used: the first sets id 0 and
 * shows OtpScreen, the second sets id 1 and shows SavedMessagesScreen. Both branches read the
 * scope, back stack entry and Composer from the four arguments. Each then remembers an
 * OtpRouteAction back callback, which is rebuilt only when the navController instance changes.
 * Because the typed constructors tie content's type to id, the casts in invoke match what was
 * stored.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.route

import app.auth.otp.OtpScreen
import app.ui.compose.RouteDispatcher
import providers.PrivacyAudienceSupplier
import app.settings.SavedMessagesScreen

class OtpScreenRoute : (Any?, Any?, Any?, Any?) -> Any? {

    @JvmField
    val id: Int

    /**
     * Stored as Function<*>. The constructor that set id decides whether it is a
     * PrivacyAudienceSupplier or a RouteDispatcher.
     */
    @JvmField
    val content: Function<*>

    @JvmField
    val navController: androidx.navigation.NavController

    constructor(content: PrivacyAudienceSupplier, navController: androidx.navigation.NavController) {
        id = 0
        this.content = content
        this.navController = navController
    }

    constructor(navController: androidx.navigation.NavController, content: RouteDispatcher) {
        id = 1
        this.navController = navController
        this.content = content
    }

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? =
        when (id) {
            0 -> {
                val scope = first as androidx.compose.animation.AnimatedContentScope
                val backStackEntry = second as androidx.navigation.NavBackStackEntry
                val composer = third as androidx.compose.runtime.Composer
                (fourth as Number).toInt()
                val bundle = backStackEntry.arguments
                val string = bundle?.getString("identifier")
                // A missing identifier becomes an empty string and a missing channel becomes
                // email, so OtpScreen always receives non-null strings.
                val identifier = string ?: ""
                val channel = backStackEntry.arguments?.getString("channel") ?: "email"
                composer.startReplaceGroup(1249273476)
                val navController = this.navController
                val navControllerChanged = composer.changedInstance(navController)
                var onBack = composer.rememberedValue()
                if (navControllerChanged || onBack === androidx.compose.runtime.Composer.Empty) {
                    // OtpRouteAction with id 0 is this screen's back action; the saved-messages
                    // branch uses id 3.
                    onBack = OtpRouteAction(navController, 0)
                    composer.updateRememberedValue(onBack)
                }
                val onBackAction = onBack as () -> Any?
                composer.endReplaceGroup()
                OtpScreen(identifier, channel, content as PrivacyAudienceSupplier, onBackAction, null, composer, 0)
                Unit
            }
            else -> {
                val scope = first as androidx.compose.animation.AnimatedContentScope
                val entry = second as androidx.navigation.NavBackStackEntry
                val composer = third as androidx.compose.runtime.Composer
                (fourth as Number).toInt()
                // Each branch opens its own replace group key, so each screen's remembered back
                // action sits in a group of its own.
                composer.startReplaceGroup(1280719722)
                val navController = this.navController
                val navControllerChanged = composer.changedInstance(navController)
                var onBack = composer.rememberedValue()
                if (navControllerChanged || onBack === androidx.compose.runtime.Composer.Empty) {
                    onBack = OtpRouteAction(navController, 3)
                    composer.updateRememberedValue(onBack)
                }
                val onBackAction = onBack as () -> Any?
                composer.endReplaceGroup()
                SavedMessagesScreen(onBackAction, content as RouteDispatcher, null, composer, 0)
                Unit
            }
        }
}
