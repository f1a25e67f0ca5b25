@file:JvmName("EditProfileScreen")

package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.solronix.ui.ProfileHeader

@Composable
fun EditProfileScreen(
    onBack: () -> Unit,
    onSaved: () -> Unit,
    viewModel: EditProfileViewModel = viewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED. The State is passed down so the
    // content reads the latest value.
    val state = viewModel.state.collectAsStateWithLifecycle()
    ProfileHeader(title = "Edit profile", onBack = onBack) {
        ProfileEditContent(state, viewModel, onSaved)(it)
    }
}

/**
 * The edit-profile page as the route (RouteContentLambda kind 1) and its restart lambda (SettingsSectionContent) call it:
 * with no view model, the route's own (Hilt's); it restarts through SettingsSectionContent.
 */
@Suppress("UNCHECKED_CAST")
fun EditProfileContent(onBack: () -> Unit, onSaved: () -> Unit, model: EditProfileViewModel?, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1409581035)
    (@Composable { EditProfileScreen(onBack, onSaved, model ?: hiltViewModel()) } as (Composer, Int) -> Unit)(restart, 0)
    restart.endRestartGroup()?.updateScope(SettingsSectionContent(onBack, onSaved, model, changed) as (Composer, Int) -> Unit)
}
