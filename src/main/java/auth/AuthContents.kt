/*
 * Supplies the bodies of the auth graph's routes: splash, welcome, intro and register are classes
 * invoked with the navigation scope and entry, and login is an alias of a route builder. Splash
 * watches its view model's state and replaces itself with login or welcome. Welcome hands its
 * buttons to route actions that share its AuthFormState, and intro marks the tour done and
 * restarts the stack at login. Register pops back or opens the OTP route.
 */
package auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.AuthFormState
import app.auth.IntroScreen
import app.auth.WelcomeScreen
import app.auth.login.LoginScreen
import app.auth.splash.SplashRouteEffect
import app.auth.splash.SplashViewModel
import app.solronix.ui.LoadingPanel
import java.net.URLEncoder
import register.RegisterScreen

// Route contents of the auth graph (DispatchingLambda kind 5), each called as content(scope, entry).

private fun NavHostController.toOtp(identifier: String, channel: String) =
    navigate("auth/otp?identifier=" + URLEncoder.encode(identifier, "UTF-8") + "&channel=" + channel)

/**
 * Pops up to and including welcome before pushing: a stack [welcome, intro] becomes [login], so
 * back from login does not return to welcome or intro.
 */
private fun NavHostController.toAuth(route: String) = navigate(route) { popUpTo("auth/welcome") { inclusive = true } }

class AuthSplashContent(private val authCallback: () -> Any?, private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel: SplashViewModel = hiltViewModel()
        val state = viewModel.state.collectAsStateWithLifecycle()
        val nav = navController
        // Removing splash as it navigates keeps it off the back stack, so back from login or
        // welcome does not reopen it.
        val toPage: (String) -> Unit = { nav.navigate(it) { popUpTo("auth/splash") { inclusive = true } } }
        // Keyed on the state value, so each new state cancels the running effect and starts
        // another.
        LaunchedEffect(state.value) {
            // Login opens once the welcome page was seen (IntroCompleted), the welcome page while it is unseen.
            SplashRouteEffect(authCallback, { toPage("auth/login") }, { toPage("auth/welcome") }, state).invoke(this)
        }
        LoadingPanel()
    }
}

class AuthWelcomeContent(private val navController: NavHostController, private val kind: Int) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel: AuthFormState = hiltViewModel()
        val nav = navController
        WelcomeScreen(
            onSignIn = { app.ui.route.LoginAction(0, viewModel, nav)() },
            onRegister = { app.ui.route.ScreenAction(0, viewModel, nav)() },
            onTour = { nav.navigate("auth/intro") },
        )
    }
}

class AuthIntroContent(private val navController: NavHostController, private val kind: Int) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel: AuthFormState = hiltViewModel()
        val nav = navController
        IntroScreen(onDone = { viewModel.completeIntro(); nav.toAuth("auth/login") })
    }
}

/** The login page is the first-commit ComposableRouteBuilder kind 0 (DispatchingLambda kind 5 builds it under this name). */
typealias AuthLoginContent = app.ui.route.ComposableRouteBuilder

class AuthRegisterContent(private val authCallback: () -> Any?, private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val nav = navController
        // The identifier is URL-encoded so that, for example, +123 arrives as %2B123 rather than
        // having its plus read as a space; the channel is appended as is.
        RegisterScreen(authCallback, { nav.popBackStack() }, { identifier, channel -> nav.toOtp(identifier, channel) })
    }
}
