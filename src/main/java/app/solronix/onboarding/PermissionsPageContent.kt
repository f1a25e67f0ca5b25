/*
 * Renders an onboarding screen that lists runtime permissions, a background reliability row, a
 * grant count, Back and Get Started buttons and a step label, inside one scrolling column. The
 * class is built with the permission list, current grant states and callbacks, and is then called
 * like a composable with the surrounding padding. Tapping a permission row records that permission
 * in messageState and then launches the request through the shared result launcher. The background
 * row opens this app's system settings page instead.
 */
package app.solronix.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.solronix.ui.PrimaryButton
import app.solronix.ui.SecondaryButton
import app.ui.window.Dimens
import ui.icons.continueIcon
import ui.icons.reliabilityIcon

/**
 * Takes its state and callbacks from the caller. The MutableState values are read here and
 * messageState is also written, so any change to them by the caller or by this screen triggers
 * recomposition.
 */
internal class PermissionsPageContent(
    private val permissions: List<PermissionEntry>,
    private val context: Context,
    private val grantedCount: Int,
    private val pendingRequests: ManagedActivityResultLauncher<String, Boolean>,
    private val permissionStates: MutableState<Map<String, Boolean>>,
    private val messageState: MutableState<String?>,
    private val backgroundEnabled: MutableState<Boolean>,
    private val onBackClick: () -> Unit,
    private val onContinueClick: () -> Unit,
) {
    /**
     * Declared as the invoke operator so an instance is called like a composable function, for
     * example content(padding).
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The outer padding comes before verticalScroll, so the caller's insets stay fixed. The
        // horizontal and vertical padding after it scrolls with the content.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Dimens.screenPadding, vertical = Dimens.spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // One row per runtime permission.
            permissions.forEach { entry ->
                val granted = permissionStates.value[entry.permission] == true

                // Remember which permission is pending, then request it.
                val onPermissionCallback = remember(entry, pendingRequests) {
                    {
                        // The permission string is stored before launch, so it is already set when
                        // the Boolean result for this request arrives. The callback is remembered
                        // per entry and launcher, so it is rebuilt only when either one changes.
                        messageState.value = entry.permission
                        pendingRequests.launch(entry.permission)
                    }
                }
                // A row shows as granted only when the map holds true for its permission. A
                // missing key and false both show as not granted.
                PermissionRow(
                    icon = entry.icon,
                    tint = entry.tint,
                    title = entry.title,
                    description = entry.description,
                    granted = granted,
                    onClick = onPermissionCallback,
                )
                Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            }

            // Background reliability row — navigates to system settings
            // since this is not a runtime permission.
            val onSettingsCallback = remember(context) {
                {
                    // The package URI opens this app's details page in system settings.
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                    // Activity.
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null),
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                }
            }
            // This row's granted flag comes from backgroundEnabled rather than permissionStates.
            // It is not part of permissions, so it is not counted in the status line.
            PermissionRow(
                icon = reliabilityIcon(),
                tint = Color(0xFF8D6E63),
                title = "Background reliability",
                description =
                """
                Allow GaGa to ring for calls even when the app is closed.
                """.trimIndent(),
                granted = backgroundEnabled.value,
                onClick = onSettingsCallback,
            )
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))

            // Status string showing current grant count.
            val typography = MaterialTheme.typography
            val colors = MaterialTheme.colorScheme
            // grantedCount is the constructor value and is not recomputed from permissionStates.
            // With 2 granted of three entries this reads "2 of 3 permissions allowed"; trimIndent
            // strips the surrounding blank lines and indentation.
            Text(
                text = """
                    $grantedCount of ${permissions.size} permissions allowed
                """.trimIndent(),
                modifier = Modifier.fillMaxWidth(),
                color = colors.onSurfaceVariant,
                style = typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(Dimens.spacingLarge))

            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingLarge),
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons use weight(1f), so they split the row width equally after the
                // spacing.
                SecondaryButton(
                    text = "Back",
                    onClick = onBackClick,
                    modifier = Modifier.weight(1f),
                )
                PrimaryButton(
                    text = "Get Started",
                    onClick = onContinueClick,
                    modifier = Modifier.weight(1f),
                    icon = continueIcon(),
                )
            }
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))

            Text(
                text = "You can enable these any time from your device settings.",
                color = colors.onSurfaceVariant,
                style = typography.bodySmall,
            )
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))

            // Onboarding progress label.
            Text(
                text = "Step 3 of 4",
                modifier = Modifier.fillMaxWidth(),
                color = colors.onSurfaceVariant,
                style = typography.labelMedium,
            )
        }
    }
}
