/*
 * Hosts the safety screen. It collects SafeViewModel's state, mirrors it into listState for the
 * list builder, loads contacts, and shows three dialogs, each gated by a boolean flag.
 * ToolsSectionContent receives the three flags as untyped states and sets them to open the
 * add-contact, check-in and SOS dialogs. Each dialog closes by clearing its own flag. Dialog
 * fields are remembered inside their if block, so they start fresh each time a dialog opens.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.ui.ProfileHeader

/** The body of settings/safe and daily/safe: the safety list and its dialogs. */
@Composable
fun SafetyRouteContent(onBack: () -> Unit, viewModel: SafeViewModel = hiltViewModel()) {
    // This collects only while the lifecycle is at least STARTED, so updates made in the
    // background show when the screen is visible again.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val showAdd = remember { mutableStateOf(false) }
    val showCheckIn = remember { mutableStateOf(false) }
    val showSos = remember { mutableStateOf(false) }
    // The holder is typed Any? because ToolsSectionContent and PermissionContent take
    // MutableState<Any?>. Reassigning it on every recomposition keeps it equal to the latest state
    // before they read it.
    val listState = remember { mutableStateOf<Any?>(state.value) }
    listState.value = state.value
    // Keyed by viewModel, so contacts load when the screen enters composition and again only if a
    // different view model is passed, not on each recomposition.
    LaunchedEffect(viewModel) { viewModel.loadContacts() }
    // The first-commit list (SafetyCheckInLambda kind 1): overview, Check on me, the pending check-in or the SOS card,
    // the past check-ins, the contacts with their Check in now.
    ProfileHeader(title = "Safety", onBack = onBack, showBackButton = true) { padding ->
        ToolsSectionContent(padding, listState, viewModel, showCheckIn as MutableState<Any?>, showSos as MutableState<Any?>, showAdd as MutableState<Any?>)
    }
    // Add is enabled only when both name and phone are non-blank, so whitespace-only entries count
    // as empty. The dialog closes when addContact calls back, not on tap.
    if (showAdd.value) {
        val name = remember { mutableStateOf("") }
        val phone = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { showAdd.value = false },
            confirmButton = {
                TextButton(onClick = { viewModel.addContact(name.value, phone.value) { showAdd.value = false } }, enabled = name.value.isNotBlank() && phone.value.isNotBlank(), content = SafetyScreens.addButtonLabel)
            },
            dismissButton = { TextButton(onClick = { showAdd.value = false }, content = SafetyScreens.cancelAddContactButtonLabel) },
            icon = SafetyScreens.addContactDialogIcon,
            title = SafetyScreens.addContactDialogTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // singleLine keeps Enter from adding line breaks to the name or the phone
                    // number.
                    OutlinedTextField(name.value, { name.value = it }, label = SafetyScreens.nameFieldLabel, singleLine = true)
                    OutlinedTextField(phone.value, { phone.value = it }, label = SafetyScreens.phoneFieldLabel, singleLine = true)
                }
            },
        )
    }
    // Start has no enabled rule, unlike Add. An empty activity goes to CheckInLambda as typed.
    if (showCheckIn.value) {
        val activity = remember { mutableStateOf("") }
        // The default of 30 is one of the chip values, so one chip is already selected when the
        // dialog opens.
        val minutes = remember { mutableIntStateOf(30) }
        AlertDialog(
            onDismissRequest = { showCheckIn.value = false },
            confirmButton = {
                TextButton(onClick = { CheckInLambda(viewModel, showCheckIn)(activity.value, minutes.intValue) }, content = SafetyScreens.startButtonLabel)
            },
            dismissButton = { TextButton(onClick = { showCheckIn.value = false }, content = SafetyScreens.cancelStartButtonLabel) },
            icon = SafetyScreens.checkOnMeDialogIcon,
            title = SafetyScreens.checkOnMeDialogTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(activity.value, { activity.value = it }, label = SafetyScreens.activityFieldLabel, leadingIcon = SafetyScreens.activityFieldIcon)
                    // The check-in window: each chip (DurationLabelContent) sets it through SetStateAction kind 1.
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The chips offer 15, 30, 60 and 120 minutes. For example, tapping 60 sets
                        // minutes to 60, and 30 is no longer highlighted.
                        for (m in listOf(15, 30, 60, 120)) {
                            // selected is an exact equality test, so exactly one chip is
                            // highlighted as long as minutes holds a listed value.
                            FilterChip(selected = minutes.intValue == m, onClick = SetStateAction(m, 1, minutes) as () -> Unit, label = DurationLabelContent(m) as @Composable () -> Unit)
                        }
                    }
                    // Shows the view model's error inside the open dialog, so a failed start stays
                    // visible without closing it. This reads state directly, and listState holds
                    // the same value.
                    state.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            },
        )
    }
    // The SOS dialog has no fields, and Cancel only clears the flag. Its confirm button reads
    // listState to know when sending is under way.
    if (showSos.value) {
        AlertDialog(
            onDismissRequest = { showSos.value = false },
            // The first-commit PermissionContent: Raise SOS (safety.ReaderAction kind 4) closes the dialog once sent; off while sending.
            confirmButton = PermissionContent(viewModel, showSos, listState) as @Composable () -> Unit,
            dismissButton = { TextButton(onClick = { showSos.value = false }, content = SafetyScreens.cancelSosButtonLabel) },
            icon = SafetyScreens.sosDialogIcon,
            title = SafetyScreens.sosDialogTitle,
            text = SafetyScreens.sosDialogText,
        )
    }
}
