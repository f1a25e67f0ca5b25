package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.graphics.vector.ImageVector
import app.solronix.ui2.CategoryLabels
import app.solronix.ui2.ChatInteractor
import app.solronix.ui2.DailyUiState
import app.solronix.ui2.SyncSettingsContent
import app.solronix.ui2.workspaceTools

// The Calls page (SettingsContent.kt) and the Multi-device & sync page (DevicesAndSyncContent.kt): the pieces they call.

/** A titled group over a composable body, as the calls and devices pages call it. */
@Composable
internal fun settingsGroup(title: String, content: @Composable ColumnScope.() -> Unit) = SettingsComponents.settingsGroup(title, content)

/** CALL HANDLING: the rows of the calls kinds (1) of the shared handlers. */
@Composable
internal fun CallHandlingContent(viewModel: SettingsCenterViewModel, state: State<SettingsCenterState>) {
    SettingsComponents.choiceRow("Unknown callers", listOf("Allow", "Silence", "Block"), state.value.choices["calls.unknownCallers"] ?: "Allow", remember(viewModel) { SettingsToggleHandler(viewModel, 1) })
    SettingsComponents.switchRow("Call waiting", state.value.getToggle("calls.callWaiting", true), remember(viewModel) { SettingsSwitchHandler(viewModel, 1) })
    SettingsComponents.switchRow("Missed call follow-up", state.value.getToggle("calls.missedFollowUp", false), remember(viewModel) { DashboardPreferenceLambda(viewModel, 1) })
    SettingsComponents.switchRow("Call quality warnings", state.value.getToggle("calls.qualityWarnings", true), remember(viewModel) { DisplayPreferenceLambda(viewModel, 1) })
}

/** SettingsGroupContent8's daily kinds: the Today tools with what each counts, and Retry after a failed read. */
@Composable
internal fun CategoryLabels.Content(state: DailyUiState, viewModel: ChatInteractor) {
    workspaceTools(state).forEach { SettingsComponents.descriptionRow(it.title, it.detail) }
    state.error?.let { SettingsComponents.actionRow("Retry", it) { viewModel.refresh() } }
}

// SettingsGroupContent9's rows.
@Composable
internal fun description(title: String, subtitle: String) = SettingsComponents.descriptionRow(title, subtitle)

@Composable
internal fun action(title: String, subtitle: String, onClick: () -> Unit) = SettingsComponents.actionRow(title, subtitle, onClick = onClick)

/** Posts a message to the page (CenterPage shows it). */
fun SettingsCenterViewModel.showMessage(text: String) {
    message.value = text
}

/** The snackbar that shows each posted message once (CenterPage, CallsSettingsScreen). */
@Composable
fun SettingsCenterViewModel.messageSnackbar(): SnackbarHostState {
    val snackbar = remember { SnackbarHostState() }
    val posted by message.collectAsStateWithLifecycle()
    LaunchedEffect(posted) { posted?.let { snackbar.showSnackbar(it); message.value = null } }
    return snackbar
}

// DeviceSessionsContent's rows, called in its column's context by these parameter names.
@Composable
@JvmName("deviceActionRow")
context(_: ColumnScope)
internal fun actionRow(title: String, subtitle: String, icon: ImageVector? = null, onClick: () -> Unit) =
    ItemListContent(title, subtitle, icon, onClick, 0, 0)(currentComposer, 0) // actionRow's restart form, drawn in this composer

@Composable
context(_: ColumnScope)
internal fun descriptionRow(title: String, subtitle: String) = SettingsComponents.descriptionRow(title, subtitle)

@Composable
context(_: ColumnScope)
internal fun switchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) = SettingsComponents.switchRow(title, checked, onCheckedChange)

/** SyncSettingsContent as DevicesAndSyncContent calls it, with no item: its settings kind reads none. */
@Composable
internal operator fun SyncSettingsContent.invoke() = invoke(Unit)
