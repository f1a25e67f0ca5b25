/*
 * Builds five settings pages as composables over ProfileHeader: about, help, permissions,
 * accessibility and getting started. Alongside them come the NavigationUtils helpers and the
 * handle that removes the permissions page's lifecycle observer. Each page keeps its own small
 * remembered state: the licence dialog flag, the index of the open FAQ answer, a counter that
 * rebuilds the permission rows, or the text scale collected from SettingsViewModel. The
 * permissions page hands its battery state and counter to LifecycleEffectInvoker and bumps the
 * counter itself after a permission request.
 */
package app.settings

import app.chat.ui.ValueToggleAction
import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BatteryChargingFull
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.power.BatteryOptimizationHelper
import app.solronix.ui.ProfileHeader
import app.solronix.ui.SettingsListItem
import kotlinx.coroutines.launch
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.FormatSize
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.MaterialTheme
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.i18n.LocalStrings
import preferences.FontSize

// The pages settings/about, settings/help, settings/permissions, settings/accessibility and settings/getting-started,
// written over the first commit's pieces.

/** About: the version (a tap copies it), the update check, rating in the store and the open-source licences. */
@Composable
fun AboutPage(onBack: () -> Unit, onCheckUpdates: () -> Unit) {
    val context = LocalContext.current
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    var licences by remember { mutableStateOf(false) }
    // Computed once. For versionName "2.1" and code 45 this gives "2.1 (45)"; a null versionName
    // leaves the text before the parenthesis empty.
    val version = remember { context.packageManager.getPackageInfo(context.packageName, 0).let { "${it.versionName.orEmpty()} (${it.longVersionCode})" } }
    ProfileHeader(title = "About GaGa Chat", onBack = onBack, snackbarHostState = snackbar) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // The tap copies the version text first, then shows the snackbar through
            // VersionCopyAction on the page's scope.
            SettingsComponents.actionRow("Version", version, Icons.Filled.Info) {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("GaGa Chat version", version))
                scope.launch { VersionCopyAction(snackbar).run() }
            }
            SettingsComponents.actionRow("Check for updates", "See whether a newer version is out", Icons.Filled.SystemUpdate, onCheckUpdates)
            // Remembered per context and column scope, so recompositions reuse one action object.
            SettingsComponents.actionRow("Rate GaGa Chat", "Tell others what you think", Icons.Filled.Star, remember(context, this) { OpenStoreOrSettingsAction(0, context, this) })
            SettingsComponents.actionRow("Open-source licences", "The libraries the app is built on", Icons.Filled.Description) { licences = true }
        }
    }
    // The dialog exists only while licences is true, and both an outside tap and the button clear
    // it.
    if (licences) AlertDialog({ licences = false }, { TextButton({ licences = false }, content = dismissButton) }, title = openSourceLicencesLabel, text = openSourceLicencesContent)
}

/** Help: the questions of FaqList; a tap opens one answer and a second tap closes it (ValueToggleAction kind 1). */
@Composable
fun HelpPage(onBack: () -> Unit) {
    // The index of the one expanded answer, or null when all are closed.
    val open = remember { mutableStateOf<Int?>(null) }
    ProfileHeader(title = "Help & support", onBack = onBack) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            FaqList.items.forEachIndexed { i, faq ->
                SettingsListItem(title = faq.question, subtitle = faq.answer.takeIf { open.value == i }, onClick = ValueToggleAction(i, 1, open) as () -> Unit)
            }
        }
    }
}

/**
 * The managed row has no permissions to request; its state comes from the battery optimization
 * exemption instead.
 */
private val permissionRows = listOf(
    PermissionRow("Camera", "Photos, video calls and QR codes", listOf(Manifest.permission.CAMERA), Icons.Filled.PhotoCamera),
    PermissionRow("Microphone", "Voice messages and calls", listOf(Manifest.permission.RECORD_AUDIO), Icons.Filled.Mic),
    PermissionRow("Location", "Sharing where you are in a chat", listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), Icons.Filled.LocationOn),
    PermissionRow("Background reliability", "Allow GaGa to ring for calls even when the app is closed.", emptyList(), Icons.Filled.BatteryChargingFull, managed = true),
)

/**
 * Permissions: each row's state, read again on every resume (ResumeObserver); a tap asks for the row's
 * permissions, or opens the app's system settings for a row the system manages.
 */
@Composable
fun PermissionsPage(onBack: () -> Unit) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    // Read once on first composition; later changes arrive only through the lifecycle effect.
    val unrestricted = remember { mutableStateOf(BatteryOptimizationHelper.isIgnoringBatteryOptimizations(context)) }
    val resumeTick = remember { mutableStateOf(0) }
    // Keyed on the owner, so a new lifecycle owner gets a fresh observer and the old one is
    // disposed.
    DisposableEffect(owner, effect = LifecycleEffectInvoker(owner, context, unrestricted, resumeTick))
    // The grant map is ignored. Bumping the counter makes the rows check the permissions again.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resumeTick.value++ }
    val systemSettings = remember(context) { MultiActionRunnable(context, 1) }
    ProfileHeader(title = "App permissions", onBack = onBack) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // Changing the key discards and rebuilds the rows, so every grant is checked again.
            key(resumeTick.value) { permissionRows.forEach { row ->
                val granted = if (row.managed) unrestricted.value else row.permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
                ClipboardLabels.PermissionRows(row, if (granted) PermissionStatus.GRANTED else PermissionStatus.DENIED) {
                    if (row.managed) systemSettings.invoke() else launcher.launch(row.permissions.toTypedArray())
                }
            } }
        }
    }
}

/** What LifecycleEffectInvoker returns: removes its observer when the effect leaves. */
internal class LifecycleEffectHandle(private val owner: LifecycleOwner, private val observer: LifecycleObserver) : DisposableEffectResult {
    /**
     * Stops the refresh after the page leaves the composition.
     */
    override fun dispose() = owner.lifecycle.removeObserver(observer)
}

/** The navigation helpers the settings actions call. */
object NavigationUtils {
    @JvmStatic
    fun openSystemSettings(context: Context) {
        // NEW_TASK allows a non-activity context to start the screen. If startActivity throws, the
        // exception is swallowed and nothing opens.
        runCatching { context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    /** A switch row that flips through a no-argument callback (ToggleRowContent2 restarts it). */
    @JvmStatic
    @Composable
    fun toggleRow(title: String, subtitle: String, checked: Boolean, onToggle: () -> Unit) = switchRow(title, subtitle, checked, { onToggle() })

    /** A saved message's three actions: copy, remove and close (SavedMessageActionContent kind 0 restarts it). */
    @JvmStatic
    @Composable
    fun savedMessageActions(onCopy: () -> Unit, onDelete: () -> Unit, onDismiss: () -> Unit) = androidx.compose.foundation.layout.Row {
        TextButton(onClick = onCopy) { androidx.compose.material3.Text("Copy") }
        TextButton(onClick = onDelete) { androidx.compose.material3.Text("Remove") }
        TextButton(onClick = onDismiss) { androidx.compose.material3.Text("Cancel") }
    }
}

/**
 * The map's order (Small, Default, Large) is the order the choices are listed.
 */
private val textSizeLabels = mapOf(FontSize.SMALL to "Small", FontSize.DEFAULT to "Default", FontSize.LARGE to "Large")

/** Accessibility: the text size, stored through setTextScale; MainActivity scales the app's text by it. */
@Composable
fun AccessibilityPage(onBack: () -> Unit) {
    val viewModel: SettingsViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    ProfileHeader(title = LocalStrings.current.accessibilityTitle, onBack = onBack) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // A null scale shows as Default. The picked label is mapped back to its FontSize by
            // value, so labels must stay unique, and first throws if none matches.
            SettingsComponents.choiceRow("Text size", textSizeLabels.values.toList(), textSizeLabels.getValue(state.textScale ?: FontSize.DEFAULT), { label ->
                viewModel.setTextScale(textSizeLabels.entries.first { it.value == label }.key)
            }, Icons.Filled.FormatSize)
        }
    }
}

/** Getting started: the three advantages the home row names (chats, daily life, safety), each under its section's name. */
@Composable
fun GettingStartedPage(onBack: () -> Unit) {
    // The three entries are fixed and all share the primary colour as their tint.
    val strings = LocalStrings.current
    val tint = MaterialTheme.colorScheme.primary
    ProfileHeader(title = strings.gettingStartedTitle, onBack = onBack) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            listOf(
                Advantage(Icons.AutoMirrored.Filled.Chat, tint, strings.communicationSection, strings.notificationsSubtitle),
                Advantage(Icons.Filled.Today, tint, strings.productivitySection, strings.routinesSubtitle),
                Advantage(Icons.Filled.LocationOn, tint, strings.safeTitle, strings.safeSubtitle),
            ).forEach { advantageRow(it) }
        }
    }
}
