/*
 * Builds the signed-out navigation graph on its own NavController, starting at auth/splash, with
 * the splash, welcome, intro, login, register and OTP destinations.
 */
package app.solronix.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.route.ComposableRouteBuilder
import app.ui.route.OtpScreenRoute
import providers.PrivacyAudienceSupplier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import auth.AuthIntroContent
import auth.AuthRegisterContent
import auth.AuthSplashContent
import auth.AuthWelcomeContent

/**
 * The signed-out graph: the auth destinations of DispatchingLambda kind 5, which stays out of the
 * build.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoginScreen() {
    // The controller is created and remembered here, so moves between auth screens stay inside
    // this host.
    val navController = rememberNavController()
    NavHost(navController, startDestination = "auth/splash") {
        // Signing in changes the session, which AppScreen follows, so this callback does nothing.
        val authCallback = { Unit }
        // Splash and register get the no-op authCallback, while welcome and intro get only the
        // controller.
        val splash = AuthSplashContent(authCallback, navController)
        composable("auth/splash") { entry -> splash(this, entry) }
        val welcome = AuthWelcomeContent(navController, 0)
        composable("auth/welcome") { entry -> welcome(this, entry) }
        val intro = AuthIntroContent(navController, 0)
        composable("auth/intro") { entry -> intro(this, entry) }
        // The login and OTP bodies are builder objects cast to the composable content type, and
        // the UNCHECKED_CAST suppression on the function covers that cast.
        composable("auth/login", content = ComposableRouteBuilder(PrivacyAudienceSupplier(3), navController, 0) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        val register = AuthRegisterContent(authCallback, navController)
        composable("auth/register") { entry -> register(this, entry) }
        // identifier and channel are query arguments, so callers reach this screen as
        // auth/otp?identifier=...&channel=....
        composable("auth/otp?identifier={identifier}&channel={channel}",
            content = OtpScreenRoute(PrivacyAudienceSupplier(3), navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
    }
}
