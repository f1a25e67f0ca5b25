/*
 * Holds fixed composable lambdas that fill the title, label, icon and content slots of settings
 * screens and dialogs. Each lambda is created once as a top-level value, so every caller passes
 * the same instance. Lambdas with a RowScope receiver fit button content slots, and the plain ones
 * fit title, text and icon slots. The JvmName annotation names the generated Java class
 * SettingsComposables, and the JvmField annotations expose two of the values as static fields
 * instead of getters.
 */
@file:JvmName("SettingsComposables")

package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
/**
 * Renders nothing, for slots that require a lambda but should stay empty.
 */
val emptyContent: @Composable () -> Unit = {}

val notificationPreviewsLabel: @Composable () -> Unit = { Text("Notification previews") }

/**
 * The RowScope receiver matches the content parameter of Material 3 buttons, so this and the other
 * RowScope values can be passed to them as they are.
 */
val refreshButton: @Composable RowScope.() -> Unit = { Text("Refresh") }

val messageRequestsLabel: @Composable () -> Unit = { Text("Message requests") }

val acceptButton: @Composable RowScope.() -> Unit = { Text("Accept") }

val deleteButton: @Composable RowScope.() -> Unit = { Text("Delete") }

val blockButton: @Composable RowScope.() -> Unit = { Text("Block") }

val retryButton: @Composable RowScope.() -> Unit = { Text("Retry") }

val cancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

val closeButton: @Composable RowScope.() -> Unit = { Text("Close") }

val openSourceLicencesLabel: @Composable () -> Unit = { Text("Open-source licences") }

// Scrollable list of bundled third-party libraries, capped at 360dp in height
val openSourceLicencesContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.heightIn(max = 360.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The text is a hard-coded English literal rather than a string resource, so it is not
        // localised, and the list changes only when this literal is edited; when the text is
        // taller than 360dp it scrolls inside the capped column.
        Text(
            text = "GaGa Chat is built on open-source software. It includes:\n\n" +
                "• Jetpack Compose & AndroidX — Apache License 2.0\n" +
                "• Kotlin & Kotlin Coroutines — Apache License 2.0\n" +
                "• Ktor — Apache License 2.0\n" +
                "• kotlinx.serialization — Apache License 2.0\n" +
                "• Hilt / Dagger — Apache License 2.0\n" +
                "• Room — Apache License 2.0\n" +
                "• Coil — Apache License 2.0\n" +
                "• OkHttp — Apache License 2.0\n" +
                "• LiveKit Android SDK — Apache License 2.0\n" +
                "• WebRTC (io.github.webrtc-sdk) — BSD 3-Clause License\n\n" +
                "Full licence texts are available from each project's repository. Thank you to " +
                "the maintainers of these projects.",
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * This shows the same label as closeButton but is a separate instance, so a change to one does not
 * change the other.
 */
val dismissButton: @Composable RowScope.() -> Unit = { Text("Close") }

val changePasswordLabel: @Composable () -> Unit = { Text("Change password") }

val signOutOthersButton: @Composable RowScope.() -> Unit = { Text("Sign out others") }

/**
 * This shows the same label as refreshButton and is a separate instance.
 */
val refreshTextButton: @Composable RowScope.() -> Unit = { Text("Refresh") }

val activeSessionsLabel: @Composable () -> Unit = { Text("Active sessions") }

val revokeButton: @Composable RowScope.() -> Unit = { Text("Revoke") }

/**
 * Java callers read this as a public static field, not through a getter.
 */
@JvmField
val cancelTextButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

/**
 * This shows the filled warning icon rather than a progress indicator, and its null content
 * description marks it as decorative, so accessibility services skip it.
 */
val loadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Warning, contentDescription = null) }

/**
 * The trailing question mark makes this title a confirmation prompt.
 */
val deleteAccountTitle: @Composable () -> Unit = { Text("Delete account?") }

// The active-sessions dialog's reload button (ActionButtonContent kind 1).
@JvmField val reloadSessionsLabel: @Composable RowScope.() -> Unit = { Text("Reload") }
