/*
 * Shows the bottom sheet for the record held in recordState, with the payment and delete dialogs
 * its buttons ask for layered on top. Each of the three surfaces appears only while its own
 * MutableState holds a record: recordState, pending and deleteRequest. GroupRepository2 receives
 * all three states, and dismissing any surface clears its own state. uiState mirrors the view
 * model's flow as a plain state that is refreshed on every recomposition.
 */
@file:JvmName("DailyRecordSheet")

package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.solronix.core.model.DailyRecord
import app.solronix.navigation.ChatRouteHandler
import app.solronix.ui2.CategoryLabels
import app.solronix.ui2.ContributeAmountDialog
import app.solronix.ui2.DailyLifeViewModel
import app.solronix.ui2.DailyRecordLambda
import app.solronix.ui2.GroupRepository2
import app.solronix.ui2.ListScreenLambdas

/** The record kinds' labels, the sheet's second line (PrivacyActions reads it as this file's static). */
@JvmField val state: Map<String, String> = CategoryLabels.labels

/**
 * A record opened from the records page ([recordState], null while none is): its title and kind over the first-commit
 * GroupRepository2's buttons, then the payment dialog (ContributeAmountDialog) and the delete confirmation (the first-commit
 * DailyRecordLambda, off while busy) those buttons open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DailyRecordSheet(recordState: MutableState<DailyRecord?>, navigator: NavController, viewModel: DailyLifeViewModel, route: ChatRouteHandler) {
    val live = viewModel.state.collectAsStateWithLifecycle()
    // remember keeps one state object across recompositions, and apply copies the latest collected
    // value into it. GroupRepository2 and DailyRecordLambda therefore hold a stable object that
    // always carries the current state.
    val uiState = remember { mutableStateOf(live.value) }.apply { value = live.value }
    val pending = remember { mutableStateOf<DailyRecord?>(null) }
    val deleteRequest = remember { mutableStateOf<DailyRecord?>(null) }
    val context = LocalContext.current
    recordState.value?.let { record ->
        ModalBottomSheet(onDismissRequest = { recordState.value = null }) {
            Column(Modifier.padding(horizontal = 16.dp).padding(bottom = 24.dp)) {
                Text(record.title, style = MaterialTheme.typography.titleLarge)
                // A kind with no label shows its raw type string.
                Text(state[record.type] ?: record.type, color = MaterialTheme.colorScheme.onSurfaceVariant)
                GroupRepository2(record, navigator, viewModel, context, recordState, uiState, pending, route, deleteRequest)
            }
        }
    }
    pending.value?.let { record ->
        val open = remember(record) { mutableStateOf(true) }
        // Once open turns false, pending is cleared and the dialog leaves the composition.
        LaunchedEffect(open.value) { if (!open.value) pending.value = null }
        ContributeAmountDialog(viewModel, record, open, live)
    }
    // The confirmation stays up until deleteRequest is cleared, either by Cancel, by tapping
    // outside, or by whatever DailyRecordLambda does.
    deleteRequest.value?.let { record ->
        @Suppress("UNCHECKED_CAST")
        AlertDialog(
            onDismissRequest = { deleteRequest.value = null },
            confirmButton = DailyRecordLambda(viewModel, record, deleteRequest, uiState) as @Composable () -> Unit,
            dismissButton = { TextButton({ deleteRequest.value = null }, content = ListScreenLambdas.cancelRemoveText) },
            title = { Text("Delete this record?") },
            text = { Text(record.title) },
        )
    }
}
