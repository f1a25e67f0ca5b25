/*
 * Provides the composable screens for the onboarding steps: profile, privacy, permissions and
 * welcome. `Step` draws the frame shared by the profile and privacy screens: a scrolling column
 * with a title, the step's content, an optional error, a Back and primary button row, and a "Step
 * n of 4" footer. Those two screens collect the `OnboardingViewModel` state with the lifecycle and
 * send every edit to its handlers; their Continue buttons save first and then call the next-step
 * callback. The permissions screen keeps its own state: a map from permission to granted, the
 * permission whose request is pending, and a battery-optimisation flag. The launcher's answer is
 * stored under the pending permission. The welcome screen has no Back button and ends the flow.
 */
package app.solronix.onboarding

import app.profile.ui.ActionLambda
import android.Manifest
import android.content.pm.PackageManager
import android.os.PowerManager
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.chat.presentation.ChatListener
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.core.model.PrivacyAudience
import app.solronix.ui.Label
import app.solronix.ui.OutlinedTextField
import app.solronix.ui.PrimaryButton
import app.solronix.ui.SecondaryButton
import app.ui.window.Dimens

/**
 * `busy` puts the primary button into its loading look, and a null `error` shows no error line.
 */
@Composable
private fun Step(title: String, step: Int, onBack: () -> Unit, next: String, onNext: () -> Unit, busy: Boolean = false, error: String? = null, content: @Composable ColumnScope.() -> Unit) {
    // The padding comes after `verticalScroll`, so it sits inside the scrolled content and scrolls
    // with it; tall steps stay reachable on small screens.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
    ) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        content()
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingLarge)) {
            // Both buttons have a weight of 1f, so they split the row width equally.
            SecondaryButton("Back", onBack, Modifier.weight(1f))
            PrimaryButton(next, onNext, Modifier.weight(1f), loading = busy)
        }
        // The total of 4 is fixed here, matching the welcome screen's "Step 4 of 4".
        Text("Step $step of 4", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
    }
}

/** Name, username and bio; Continue saves them, then [onSaved]. */
@Composable
fun OnboardingProfileScreen(viewModel: OnboardingViewModel, onBack: () -> Unit, onSaved: () -> Unit) {
    // The `by` delegate makes the screen recompose on each state change; collection pauses while
    // the lifecycle is below STARTED.
    val s by viewModel.state.collectAsStateWithLifecycle()
    // The picked photo uploads at once (UriSelectHandler) and is saved with the profile.
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(UriSelectHandler(viewModel)) }
    // The primary button shows loading while `isSaving` is true, and the view model's `error`
    // appears above the buttons.
    Step("Set up your profile", 1, onBack, "Continue", ActionLambda(4, viewModel, onSaved), s.isSaving, s.error) {
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium), verticalAlignment = Alignment.CenterVertically) {
            // The photo preview appears only once `avatarUrl` is non-blank, and the button's text
            // switches to match.
            if (s.avatarUrl.isNotBlank()) coil.compose.AsyncImage(s.avatarUrl, "Profile photo", Modifier.size(56.dp).clip(CircleShape))
            OutlinedButton({ pickPhoto.launch("image/*") }) { Text(if (s.avatarUrl.isBlank()) "Add photo" else "Change photo") }
        }
        OutlinedTextField(s.displayName, viewModel::onDisplayNameChange, "Display name", Modifier.fillMaxWidth())
        OutlinedTextField(
            s.username, app.profile.ui.InputChangeReference(viewModel, 1), "Username", Modifier.fillMaxWidth(),
            isError = s.usernameAvailable == false,
            supportingText = when {
                // The checking message wins over the taken message: if `isCheckingUsername` is
                // true and `usernameAvailable` is false, the field shows "Checking…".
                s.isCheckingUsername -> "Checking…"
                s.usernameAvailable == false -> "Username is taken"
                else -> null
            },
        )
        // `singleLine = false` lets the bio wrap over several lines.
        OutlinedTextField(s.bio, viewModel::onBioChange, "Bio", Modifier.fillMaxWidth(), singleLine = false)
    }
}

/**
 * The three audiences always appear in the same order: everyone, friends, nobody.
 */
@Composable
private fun AudienceRow(icon: ImageVector, title: String, subtitle: String, value: PrivacyAudience, onChange: (PrivacyAudience) -> Unit) =
    ShareSheet(icon, title, subtitle, listOf(PrivacyAudience.EVERYONE, PrivacyAudience.FRIENDS, PrivacyAudience.NOBODY), value, onChange,
        androidx.compose.runtime.currentComposer, 0)

/** "Who can see…" choices; Continue saves them, then [onContinue]. */
@Composable
fun OnboardingPrivacyScreen(viewModel: OnboardingViewModel, onContinue: () -> Unit, onBack: () -> Unit) {
    val s by viewModel.state.collectAsStateWithLifecycle()
    // Only `privacySaving` drives the button here; no error is passed, so this step shows no error
    // line.
    Step("Privacy", 2, onBack, "Continue", { viewModel.savePrivacy(onContinue) }, s.privacySaving) {
        AudienceRow(Icons.Filled.Visibility, "Last seen", "Who sees when you were last online", s.privacyLastSeen, viewModel::onPrivacyLastSeenChange)
        AudienceRow(Icons.Filled.AccountCircle, "Profile photo", "Who sees your photo", s.privacyProfilePhoto, viewModel::onPrivacyProfilePhotoChange)
        AudienceRow(Icons.Filled.Email, "Messages", "Who can message you", s.privacyMessages, ChangeListenerAdapter(viewModel, 0))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Read receipts", Modifier.weight(1f))
            // The switch shows `readReceipts`, and each toggle is handed to the view model through
            // `SetProgressFlag`.
            Switch(s.readReceipts, SetProgressFlag(viewModel))
        }
    }
}

/**
 * The permissions step: the first-commit PermissionsPageContent over notifications, camera and microphone, each asked on
 * its own; the launcher's answer is booked under the permission it left pending. Either button moves on without them.
 */
@Composable
fun OnboardingPermissionsScreen(onContinue: () -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    // The three entries are built once per composition and define which permissions the step asks
    // for, in the order shown.
    val entries = remember {
        listOf(
            PermissionEntry(Manifest.permission.POST_NOTIFICATIONS, Icons.Filled.Notifications, Color(0xFF1E88E5), "Notifications", "Messages and calls, even when GaGa is closed."),
            PermissionEntry(Manifest.permission.CAMERA, Icons.Filled.PhotoCamera, Color(0xFF43A047), "Camera", "Photos, video calls and QR codes."),
            PermissionEntry(Manifest.permission.RECORD_AUDIO, Icons.Filled.Mic, Color(0xFFE53935), "Microphone", "Voice messages and calls."),
        )
    }
    // `granted` asks the system each time it is called; its results go only into the initial map
    // below.
    fun granted(permission: String) = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    // The map is filled once when the screen opens; for example, if the camera was already allowed
    // earlier, the camera entry starts as true. After that, only the launcher's answers change it.
    val states = remember { mutableStateOf(entries.associate { it.permission to granted(it.permission) }) }
    val pending = remember { mutableStateOf<String?>(null) }
    // The initial battery-optimisation reading; the lifecycle observer set up below can update the
    // same state later.
    val background = remember { mutableStateOf(context.getSystemService(PowerManager::class.java)?.isIgnoringBatteryOptimizations(context.packageName) == true) }
    // `+=` builds a new map and assigns it, so the state really changes and the screen recomposes.
    // For example, with `pending` set to CAMERA and `allowed` false, the camera entry becomes
    // false. With no pending permission, the answer is dropped.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { allowed ->
        pending.value?.let { states.value += it to allowed }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner disposes the old effect and sets up a new one.
    DisposableEffect(lifecycleOwner) { ChatListener(lifecycleOwner, context, background, 1)(null) as DisposableEffectResult }
    // The count is the number of true entries; with notifications and camera allowed it is 2.
    Scaffold { padding ->
        PermissionsPageContent(entries, context, states.value.count { it.value }, launcher, states, pending, background, onBack, onContinue)(padding)
    }
}

/** One permission: its icon in [tint], title and description, then Allow, or a check once [granted]. */
@Composable
internal fun PermissionRow(icon: ImageVector, tint: Color, title: String, description: String, granted: Boolean, onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)) {
        Icon(icon, null, tint = tint)
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // A granted permission shows a check instead of the Allow button, so it cannot be asked
        // again from this row.
        if (granted) Icon(Icons.Filled.CheckCircle, "Allowed", tint = MaterialTheme.colorScheme.primary)
        else OutlinedButton(onClick, content = AllowButtonComposables.allowButton)
    }
}

/** Last step: greets [displayName]; [onContinue] completes onboarding. */
@Composable
fun OnboardingWelcomeScreen(onContinue: () -> Unit, displayName: String, avatarUrl: String) {
    // `spacedBy` with `CenterVertically` centres the whole group vertically while keeping the gaps
    // between the items.
    Column(
        Modifier.fillMaxSize().padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A blank name, whether empty or only spaces, gets the generic greeting.
        Text(if (displayName.isBlank()) "Welcome!" else "Welcome, $displayName!", style = MaterialTheme.typography.headlineSmall)
        Text("Step 4 of 4", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        // The only action on this last step is Start chatting, which calls `onContinue` directly.
        PrimaryButton("Start chatting", onContinue, Modifier.fillMaxWidth())
    }
}
