/*
 * Builds either the onboarding navigation graph or a lazy list of users from one class, with kind
 * picking the branch and each branch casting the three constructor slots to its own types. Kind 0
 * registers four routes whose private composables remember navigation actions and pass them, with
 * the view model, to the screens. Any other kind reads users from a discovery state and emits one
 * lazy item per user.
 */
package app.solronix.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.solronix.actions.UserListAction
import app.solronix.common.CommonAction
import app.solronix.core.model.User
import app.solronix.friends.DiscoverUiState
import app.solronix.friends.NullResultLambda
import app.solronix.friends.UserItemLambda
import app.solronix.shared.SharedAction
import app.solronix.ui2.IndexedItemLambda

/**
 * Builder shared by two call sites, selected by [kind]: kind 0 builds the onboarding
 * navigation graph, any other kind emits the items of a user list.
 */
class OnboardingRouteBuilder(
    private val viewModel: Any,
    private val navController: Any,
    private val onFinished: Function<*>,
    private val kind: Int,
) : Function1<Any, Unit> {
    override operator fun invoke(scope: Any) {
        // Arguments must match the chosen kind; a slot of another type makes its cast throw
        // ClassCastException.
        when (kind) {
            // OnboardingFlow: build the entire inner navigation-graph block.
            0 -> {
                val graphScope = scope as NavGraphBuilder
                val viewModel = viewModel as OnboardingViewModel
                val navController = navController as NavHostController
                val onFinished = onFinished as () -> Unit
                // This route string must equal OnboardingFlow's startDestination, or the graph has
                // no matching start destination.
                graphScope.composable("onboarding/profile") {
                    ProfileRouteContent(viewModel, navController)
                }
                graphScope.composable("onboarding/privacy") {
                    PrivacyRouteContent(viewModel, navController)
                }
                graphScope.composable("onboarding/permissions") {
                    PermissionsRouteContent(navController)
                }
                graphScope.composable("onboarding/welcome") {
                    WelcomeRouteContent(viewModel, onFinished)
                }
            }
            // LazyColumn content: one item per user.
            else -> {
                // Here viewModel holds a DiscoverUiState, navController a (User) -> Unit click
                // handler and onFinished a UserListAction.
                val listScope = scope as LazyListScope
                val state = viewModel as DiscoverUiState
                val users = state.users
                val userKey = io.ktor.client.engine.okhttp.a_2(2)
                val userCount = users.size
                val itemKey = IndexedItemLambda(userKey, users, 1)
                val itemContentType = IndexedItemLambda(userKey, users, 0)
                val action = onFinished as UserListAction
                val onUserClick = navController as (User) -> Unit
                val itemContent = UserItemLambda(users, state, onUserClick, action)
                // Emits users.size items, so three users give indices 0, 1 and 2, each drawn by
                // itemContent with this item scope; a null key from itemKey makes the !! throw
                // NullPointerException.
                listScope.items(userCount, { itemKey(it)!! }, itemContentType) { index ->
                    itemContent(this, index)
                }
            }
        }
    }
}

@Composable
private fun ProfileRouteContent(viewModel: OnboardingViewModel, navController: NavHostController) {
    // Remembered without keys, so one CommonAction lives as long as this route entry stays in
    // composition.
    val commonAction = remember { CommonAction(3) }
    // Navigation actions are keyed on the controller, so a new controller gets fresh actions
    // instead of ones bound to the old one.
    val profileNavAction = remember(navController) { ProfileNavAction(navController, 0) }
    OnboardingProfileScreen(viewModel, commonAction, profileNavAction)
}

@Composable
private fun PrivacyRouteContent(viewModel: OnboardingViewModel, navController: NavHostController) {
    val privacyNavAction = remember(navController) { PrivacyNavAction(navController, 0) }
    val privacyAltNavAction = remember(navController) { PrivacyAltNavAction(navController, 0) }
    OnboardingPrivacyScreen(viewModel, privacyNavAction, privacyAltNavAction)
}

@Composable
private fun PermissionsRouteContent(navController: NavHostController) {
    val permissionsNavAction = remember(navController) { PermissionsNavAction(navController, 0) }
    val permissionsAltNavAction = remember(navController) { PermissionsAltNavAction(navController, 0) }
    OnboardingPermissionsScreen(permissionsNavAction, permissionsAltNavAction)
}

@Composable
private fun WelcomeRouteContent(viewModel: OnboardingViewModel, onFinished: () -> Unit) {
    // Collected only while the lifecycle is at least STARTED; each new state recomposes the
    // welcome screen with its display name and avatar URL.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Rebuilt whenever the view model or finish callback changes, so the continue action holds the
    // current ones.
    val onContinue = remember(viewModel, onFinished) { SharedAction(5, viewModel, onFinished) }
    OnboardingWelcomeScreen(onContinue, uiState.displayName, uiState.avatarUrl)
}
