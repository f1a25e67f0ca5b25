/*
 * Shows the blocked-users settings page: it collects the view model's state in a lifecycle-aware
 * way and passes it, with the view model, to the content inside a titled header that has back
 * navigation.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.feature.settings.presentation.BlockedUsersViewModel
import app.solronix.ui.ProfileHeader

@Composable
fun BlockedUsersScreen(
    onBack: () -> Unit,
    viewModel: BlockedUsersViewModel = hiltViewModel(),
) {
    val blockState = viewModel.state.collectAsStateWithLifecycle()

    ProfileHeader(title = "Blocked users", onBack = onBack) { modifier ->
        BlockedUsersContent(viewModel, blockState, modifier)
    }
}
