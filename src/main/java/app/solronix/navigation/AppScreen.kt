/*
 * Chooses the top-level screen from the view model's session, onboarding, network and
 * password-recovery flows and the shared navigation route, and keeps an offline banner over it. A
 * change in network state reports a return to online. Whether a session exists keys an effect, so
 * that effect reruns on every sign-in and sign-out. Onboarding gets a view-model store tied to the
 * current user.
 */
package app.solronix.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.onboarding.OnboardingFlow
import app.solronix.core.NavigationHub
import app.solronix.ui.LoadingPanel
import app.solronix.ui.OfflineBanner
import kotlinx.coroutines.CoroutineScope

@Composable
fun AppScreen(viewModel: AppViewModel = hiltViewModel()) {
    val session by viewModel.sessions.collectAsStateWithLifecycle()
    val isOnboarded by viewModel.onboardingFlow.collectAsStateWithLifecycle()
    val isOnline by viewModel.networkStatus.collectAsStateWithLifecycle()
    val isRecoveryRequired by viewModel.recoveryRequiredFlow.collectAsStateWithLifecycle()
    val route by NavigationHub.routeFlow.collectAsStateWithLifecycle()
    // Holds the previous online value. It starts at the current value, so the first composition
    // does not count as a restore.
    val wasWithSession = remember { mutableStateOf(isOnline) }

    // Calls onNetworkRestored only when the state goes from offline to online, for example false
    // then true. A change from true to true or a drop to false does nothing.
    LaunchedEffect(isOnline) {
        if (isOnline && !wasWithSession.value) {
            viewModel.onNetworkRestored()
        }
        wasWithSession.value = isOnline
    }

    // Sync, realtime and call signaling start once each time the app turns signed in.
    val signedIn = remember { mutableStateOf(false) }.apply { value = session != null }
    // signedIn is rewritten from session on each recomposition, while wasSignedIn keeps its value
    // across recompositions for the effect to compare against.
    val wasSignedIn = remember { mutableStateOf(false) }
    // Keyed on whether a session exists, so the effect restarts only when that flips and not when
    // the session object changes.
    LaunchedEffect(session != null, block = GagaAppEffect(viewModel, signedIn, wasSignedIn, null) as suspend CoroutineScope.() -> Unit)

    Box(modifier = Modifier.fillMaxSize()) {
        // Branch order sets priority: password recovery wins even with no session, then sign-in,
        // then a loading panel while the onboarding flag is still null.
        when {
            isRecoveryRequired -> {
                ResetPasswordRoute(
                    onDismiss = { viewModel.dismissPasswordRecovery() },
                    onDone = { viewModel.completePasswordRecovery() }
                )
            }
            session == null -> {
                LoginScreen()
            }
            isOnboarded == null -> {
                LoadingPanel(Modifier.fillMaxSize())
            }
            // A true flag shows onboarding, and false falls through to the main host.
            isOnboarded == true -> {
                // Onboarding's view model lives in a store of the signed-in user's own, so after a
                // sign-out the next user starts from an empty form.
                UserViewModelStore(session?.userId) {
                    OnboardingFlow {}
                }
            }
            else -> {
                MainNavHost(localDeepLink = route)
            }
        }
        // Declared after the screen content so it draws on top of it.
        OfflineBanner(
            visible = !isOnline,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/** Gives [content] a view-model store of its own, made anew for each [userId] and cleared when it leaves. */
@Composable
private fun UserViewModelStore(userId: String?, content: @Composable () -> Unit) {
    // The current owner must also implement HasDefaultViewModelProviderFactory, or this cast
    // throws.
    val parent = checkNotNull(LocalViewModelStoreOwner.current) as HasDefaultViewModelProviderFactory
    val owner = remember(userId) {
        // Delegates the default factory and creation extras to the parent so hiltViewModel can
        // still build view models here, while keeping them in a separate store.
        object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory by parent {
            override val viewModelStore = ViewModelStore()
        }
    }
    // Keyed on owner, so a change of userId also clears the previous user's store.
    DisposableEffect(owner) { onDispose { owner.viewModelStore.clear() } }
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
}
