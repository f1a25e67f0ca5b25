package profile

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.ui.LoadingPanel
import app.solronix.ui.ProfileHeader
import app.solronix.ui.drawAvatar

/**
 * The plainest profile page ProfileViewModel needs, written while ProfileScreenKt (minified Compose)
 * stays out: the user, a chat button on another's page, edit and cover photo on one's own.
 */
@Composable
fun PlainProfileScreen(onBack: () -> Unit, onOpenChat: (String) -> Unit, onEditProfile: () -> Unit, viewModel: ProfileViewModel) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val pickCover = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let(viewModel::onCoverPhotoPicked) }
    ProfileHeader(title = "Profile", onBack = onBack) { padding ->
        val user = state.user ?: return@ProfileHeader LoadingPanel(Modifier.padding(padding))
        Column(Modifier.fillMaxWidth().padding(padding).padding(16.dp), Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally) {
            drawAvatar(user.avatarUrl, user.displayName())
            Text(user.displayName(), style = MaterialTheme.typography.titleLarge)
            user.username?.let { Text("@$it") }
            listOfNotNull(user.statusMessage, user.bio).filter { it.isNotBlank() }.forEach { Text(it) }
            if (user.coverUrl != null) Text("Cover photo set")
            if (state.isOwnProfile) {
                Button(onEditProfile) { Text("Edit profile") }
                OutlinedButton({ pickCover.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }) { Text("Set cover photo") }
            } else {
                Button({ viewModel.openChat(onOpenChat) }) { Text("Message") }
            }
            (state.coverUploadError ?: state.errorMessage ?: state.infoMessage)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}
