/*
 * Builds the scrollable Updates screen from an AppUpdateUiState: a header with the installed
 * version, then a status block chosen by the current phase, then fixed automatic-update controls.
 * The screen only reads state.value. Re-checks and the auto-check switch go back to
 * AppUpdateViewModel, and the download button goes through openUpdate with the Android Context.
 * Because the status block is a when over phase, a phase change in the view model is what swaps
 * the message and buttons shown on the next recomposition.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Refresh
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.solronix.ui.PrimaryButton
import app.solronix.ui.Label
import app.solronix.ui.Divider
import app.solronix.ui.SettingsListItem
import app.ui.window.Dimens
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material.icons.filled.Warning

/**
 * The Updates section — the phase-aware settings face of [AppUpdateState].
 */

@Composable
internal fun UpdateSettingsContent(
    model: AppUpdateViewModel,
    context: Context,
    state: MutableState<AppUpdateUiState>,
    padding: PaddingValues,
) {
    // padding(padding) is applied before verticalScroll, so the caller's insets stay fixed around
    // the scrolling area. The vertical itemSpacing applied after it scrolls along with the
    // content.
    Column(
        Modifier.fillMaxSize().padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(vertical = Dimens.itemSpacing),
    ) {
        Row(
            Modifier.fillMaxWidth()
                .padding(horizontal = Dimens.screenPadding, vertical = Dimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.SystemUpdate, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(Dimens.iconGap))
            Column {
                Text(
                    "GaGa Chat",
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                    style = MaterialTheme.typography.titleMedium,
                )
                // A blank installedVersionName shows an em dash instead, giving "Installed version
                // —".
                Text(
                    "Installed version " +
                        state.value.installedVersionName.ifBlank { "\u2014" },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        Divider()
        // Checking shows only a status with no action button. UpToDate and CheckFailed each add a
        // refresh action, and UpdateAvailable adds a download button.
        when (state.value.phase) {
            AppUpdateState.Checking -> UpdateStatus(
                Icons.Filled.Refresh,
                "Checking for updates\u2026",
                "Looking for the latest version of GaGa Chat.",
            )
            AppUpdateState.UpToDate -> {
                UpdateStatus(
                    Icons.Filled.CheckCircle,
                    "You're up to date",
                    "GaGa Chat " + state.value.installedVersionName + " is the latest version.",
                    MaterialTheme.colorScheme.primary,
                )
                // This offers the same model.refresh() call as the "Check for updates now" row
                // below, labelled for the up-to-date case.
                HeaderTextContent(0, Icons.Filled.Refresh, { model.refresh() }, "Check again").invoke(currentComposer, 0)
            }
            AppUpdateState.CheckFailed -> {
                // Shows the view model's message when it is non-null, otherwise a generic retry
                // hint. Both use the error color.
                UpdateStatus(
                    Icons.Filled.Warning,
                    "Update check failed",
                    state.value.message ?: "Something went wrong. Please try again.",
                    MaterialTheme.colorScheme.error,
                )
                HeaderTextContent(0, Icons.Filled.Refresh, { model.refresh() }, "Try again").invoke(currentComposer, 0)
            }
            AppUpdateState.UpdateAvailable -> {
                val update = state.value.available
                // If the phase is UpdateAvailable but available is null, this branch draws
                // nothing, leaving only the header and the automatic-update rows.
                if (update != null) {
                    // mandatory only switches the title between "Update required" and "Update
                    // available"; the download button below is shown in both cases.
                    UpdateStatus(
                        Icons.Filled.SystemUpdate,
                        if (update.mandatory) "Update required" else "Update available",
                        "GaGa Chat ${update.versionName} is ready to download.",
                        MaterialTheme.colorScheme.primary,
                    )
                    // Release notes and their WHAT'S NEW label appear only when the notes contain
                    // some non-whitespace text.
                    if (!update.releaseNotes.isBlank()) {
                        Label("WHAT'S NEW")
                        Text(
                            update.releaseNotes,
                            Modifier.padding(horizontal = Dimens.screenPadding),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    Spacer(Modifier.height(Dimens.screenPadding))
                    // The channel is compared to "play" exactly, so any other value, including an
                    // unexpected one, gets the side-load instructions. The button label below uses
                    // the same test.
                    Text(
                        if (update.channel == "play") {
                            "Google Play securely manages installation and updates."
                        } else {
                            "Download from the official website, then open the completed download and confirm Update in Android. Keep GaGa installed to preserve your local data. If Android blocks installation, allow this browser to install apps when prompted."
                        },
                        Modifier.padding(horizontal = Dimens.screenPadding),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(Modifier.height(Dimens.itemSpacing))
                    // Action label depends on the update channel.
                    val primary = when (update.channel) {
                        "play" -> "Open Google Play"
                        else -> "Open official download"
                    }
                    // The click lambda uses the same update instance read above, so the button
                    // acts on the version whose name and notes are shown.
                    PrimaryButton(
                        primary,
                        onClick = { openUpdate(context, update) },
                        modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                        icon = Icons.Filled.Download,
                    )
                }
            }
        }
        Spacer(Modifier.height(Dimens.screenPadding))
        Label(
            "AUTOMATIC UPDATES",
        )
        // The trailing switch comes from AutoCheckSwitchContent, built from the model and the
        // state and invoked in the current composition.
        SettingsListItem(
            "Check for updates automatically",
            subtitle = "GaGa notifies you when a new version is available",
            trailing = { AutoCheckSwitchContent(model, state)(currentComposer, 0) },
        )
        Divider()
        // This row is shown in every phase, so a manual check stays reachable even while Checking,
        // when the status block has no button.
        SettingsListItem(
            "Check for updates now",
            icon = Icons.Filled.Refresh,
            onClick = { model.refresh() },
        )
        Divider()
        Spacer(Modifier.height(Dimens.bottomSpacing))
    }
}
