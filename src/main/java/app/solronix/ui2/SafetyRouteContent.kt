package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.ui.ProfileHeader
import app.crash.ScreenAction
import providers.CheckInStatus

/** The body of settings/safe and daily/safe: safety contacts and recent check-ins. */
@Composable
fun SafetyRouteContent(onBack: () -> Unit, viewModel: SafeViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    val showAdd = remember { mutableStateOf(false) }
    val showCheckIn = remember { mutableStateOf(false) }
    val showSos = remember { mutableStateOf(false) }
    val sosState = remember { mutableStateOf(state.value) }
    sosState.value = state.value
    LaunchedEffect(viewModel) { viewModel.loadContacts() }
    ProfileHeader(title = "Safety", onBack = onBack, showBackButton = true) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item(content = SafetyScreens.overviewHeaderItem)
            if (state.value.busy) item(content = SafetyScreens.progressItem)
            (state.value.error ?: state.value.message)?.let { item { Text(it) } }
            item { CheckOnMeCard(showCheckIn, state) }
            item { Card { EmergencySosCard(sosState, showSos)(this) } }
            item { SafetyContactsHeader(showAdd, state) }
            if (state.value.contacts.isEmpty()) item(content = SafetyScreens.emptyContactsItem)
            items(state.value.contacts, key = { it.id }) { contact ->
                ListItem(
                    headlineContent = { Text(contact.name) },
                    supportingContent = { Text(contact.phone) },
                    trailingContent = { IconButton(onClick = { viewModel.removeContact(contact) }, enabled = !state.value.isBusy, content = SafetyScreens.removeContactIcon) },
                )
            }
            item(content = SafetyScreens.recentHeaderItem)
            items(state.value.checkIns, key = { it.id }) { checkIn ->
                Column {
                    Text("${checkIn.note} \u00b7 ${checkIn.dueAt} \u00b7 ${checkIn.status}")
                    if (checkIn.status == CheckInStatus.PENDING) Row {
                        TextButton(onClick = ScreenAction(4, viewModel, checkIn), enabled = !state.value.isBusy, content = SafetyScreens.reachedSafelyButtonLabel)
                        TextButton(onClick = { viewModel.resolveCheckIn(checkIn, "cancelled") }, enabled = !state.value.isBusy, content = SafetyScreens.cancelCheckInButtonLabel)
                    }
                }
            }
        }
    }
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
                    OutlinedTextField(name.value, { name.value = it }, label = SafetyScreens.nameFieldLabel, singleLine = true)
                    OutlinedTextField(phone.value, { phone.value = it }, label = SafetyScreens.phoneFieldLabel, singleLine = true)
                }
            },
        )
    }
    if (showCheckIn.value) {
        val activity = remember { mutableStateOf("") }
        val minutes = remember { mutableStateOf("30") }
        AlertDialog(
            onDismissRequest = { showCheckIn.value = false },
            confirmButton = {
                TextButton(onClick = { viewModel.startCheckIn(activity.value, minutes.value.toIntOrNull() ?: 0) { showCheckIn.value = false } }, content = SafetyScreens.startButtonLabel)
            },
            dismissButton = { TextButton(onClick = { showCheckIn.value = false }, content = SafetyScreens.cancelStartButtonLabel) },
            icon = SafetyScreens.checkOnMeDialogIcon,
            title = SafetyScreens.checkOnMeDialogTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(activity.value, { activity.value = it }, label = SafetyScreens.activityFieldLabel, leadingIcon = SafetyScreens.activityFieldIcon)
                    OutlinedTextField(minutes.value, { minutes.value = it }, label = { Text("Minutes (5 to 1440)") }, singleLine = true)
                    state.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            },
        )
    }
    if (showSos.value) {
        AlertDialog(
            onDismissRequest = { showSos.value = false },
            confirmButton = { TextButton(onClick = { viewModel.raiseSos { showSos.value = false } }, enabled = !state.value.isBusy, content = SafetyScreens.confirmSosButtonLabel) },
            dismissButton = { TextButton(onClick = { showSos.value = false }, content = SafetyScreens.cancelSosButtonLabel) },
            icon = SafetyScreens.sosDialogIcon,
            title = SafetyScreens.sosDialogTitle,
            text = SafetyScreens.sosDialogText,
        )
    }
}
