package app.settings

import app.settings.SettingsComponents.actionRow
import app.settings.SettingsComponents.infoRow
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.network.ConnectivityMonitor
import app.preferences.ExpandedSettingsPreferences
import app.preferences.ResetAllBlock
import app.preferences.expandedSettingsStore

/** The Settings Center sections a reset returns to their defaults. */
enum class SettingsSection { Preferences }

/** ExpandedSettingsPreferences.resetAll: one edit that removes every stored toggle and choice. */
internal suspend fun ExpandedSettingsPreferences.resetAll() {
    @Suppress("UNCHECKED_CAST")
    dataStore.expandedSettingsStore.edit(ResetAllBlock(2, null) as suspend (MutablePreferences) -> Unit)
}

/** The diagnostics status: connectivity as the device reports it now. */
internal fun runDiagnostics(context: Context): String {
    val network = ConnectivityMonitor(context)
    return if (!network.isOnline()) "Offline: no usable network" else if (network.isWifi()) "Online over Wi-Fi" else "Online over mobile data"
}

/**
 * TroubleshootingScreen's form of DiagnosticsContent: the status is the connection now with the signed-in user's id
 * (read once by the screen), the tests row opens the permissions page and the report row the help page.
 */
internal fun DiagnosticsContent(selfUid: String?, onOpenPermissions: () -> Unit, onOpenHelp: () -> Unit, context: Context, viewModel: SettingsCenterViewModel) =
    DiagnosticsContent(status = "${runDiagnostics(context)}; user ID ${selfUid ?: "none (signed out)"}", onRunTests = onOpenPermissions, onReport = onOpenHelp, context = context, viewModel = viewModel)

/** Shares a diagnostic report (device, Android and app version, connectivity; no keys, tokens or messages). */
internal fun shareDiagnosticReport(context: Context, status: String) {
    val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: "unknown"
    val report = "GaGa Chat $version\nAndroid ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT}), ${Build.MANUFACTURER} ${Build.MODEL}\nStatus: $status"
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, report)
    runCatching { context.startActivity(Intent.createChooser(send, "Send diagnostic report").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

@Composable
internal fun status(text: String) = infoRow("Status", text)

@Composable
internal fun DiagnosticRunner(onRunTests: () -> Unit) =
    actionRow("Check permissions", "Microphone, camera, notifications and location", Icons.Filled.NetworkCheck, onRunTests)

@Composable
internal fun DiagnosticOptions(onReport: () -> Unit, context: Context) {
    actionRow("Help & support", "Answers to common questions", Icons.Filled.Help, onReport)
    actionRow("Send diagnostic report", "Share device and app details with support", Icons.Filled.BugReport) { shareDiagnosticReport(context, runDiagnostics(context)) }
    actionRow("App info", "Permissions, storage and notifications in Android settings", Icons.Filled.Info) {
        runCatching { context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
