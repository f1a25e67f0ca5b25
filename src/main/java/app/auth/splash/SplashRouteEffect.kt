/*
 * Each time it is invoked as a suspend block, it turns the current splash state into at most one
 * navigation callback.
 */
package app.auth.splash

import androidx.compose.runtime.State
import kotlin.Function0
import kotlinx.coroutines.CoroutineScope

internal class SplashRouteEffect(
    private val params: Function0<Any?>,
    private val onAuthenticated: () -> Unit,
    private val onIntroRequired: () -> Unit,
    private val state: State<SplashState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read once per call, so a later change acts only when the effect runs again;
        // Authenticated and Initial call neither callback.
        when (state.value) {
            SplashState.Authenticated -> Unit
            SplashState.IntroRequired -> onIntroRequired()
            SplashState.IntroCompleted -> onAuthenticated()
            SplashState.Initial -> Unit
        }
    }
}
