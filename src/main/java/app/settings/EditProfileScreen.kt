@file:JvmName("EditProfileScreen")

package app.settings

import androidx.compose.runtime.Composable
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

/** The edit-profile page as its restart lambdas call it (SettingsSectionContent): no view model is the screen's own. */
@Composable
fun EditProfileContent(onBack: () -> Unit, onSaved: () -> Unit, model: EditProfileViewModel?) =
    EditProfileScreen(onBack, onSaved, model ?: viewModel())
