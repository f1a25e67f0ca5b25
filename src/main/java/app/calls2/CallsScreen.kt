package app.calls2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.solronix.core.model.CallSession
import app.solronix.ui2.ClickHandler
import java.text.DateFormat
import java.util.Date

/**
 * Route calls, in place of the missing CallsScreenContent: the call history with the labels of CallScreenContent; a row
 * (CallItem), under the filter pills, calls back ([onCall] conversation, video), opens the chat, shows the call's details or hides its record.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CallsScreen(onCall: (String, Boolean) -> Unit, onMessage: ClickHandler, viewModel: CallViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    val snackbar = remember { SnackbarHostState() }
    val menuState = remember { mutableStateOf(false) }
    var menu by menuState
    val clearingState = remember { mutableStateOf(false) }
    var clearing by clearingState
    val removingState = remember { mutableStateOf<String?>(null) }
    var removing by removingState
    val detailsState = remember { mutableStateOf<CallSession?>(null) }
    var details by detailsState
    // The filter pill's index starts at 0 (All) through DefaultValueProvider.
    val filter = remember(calculation = DefaultValueProvider() as () -> MutableIntState)
    // The history syncs when the screen opens (FunctionRefAdapter kind 0: viewModel::refreshHistory).
    LaunchedEffect(Unit) { FunctionRefAdapter(viewModel, 0)() }
    // A call's error shows in the snackbar (CallHistoryRouteEffect).
    LaunchedEffect(state.error) { CallHistoryRouteEffect(uiState, snackbar).run() }
    Scaffold(snackbarHost = { SnackbarHost(snackbar) }, topBar = {
        TopAppBar({ Text("Calls") }, actions = {
            // The menu opens through PaymentsResetAction kind 0 (true) and is dismissed through kind 1 (setMenuVisible false).
            IconButton(remember(menuState) { PaymentsResetAction(menuState, 0) } as () -> Unit, content = CallScreenContent.callHistoryOptionsTitle)
            // Refresh, and Clear history while there is history (CallDropdownMenuContent).
            DropdownMenu(menu, remember(menuState) { PaymentsResetAction(menuState, 1) } as () -> Unit) {
                with(CallDropdownMenuContent(viewModel, state.history, menuState, clearingState)) { Content() }
            }
        })
    }) { padding ->
        Column(Modifier.padding(padding)) {
        // The filter pills (CallListContent); the list shows the calls the picked one matches.
        LazyRow { items(CallFilter.entries.size) { CallListContent(CallFilter.entries, state.history, filter)(this, it) } }
        // The calls the picked pill matches, by day (LazyColumnContent: a date header, then its rows).
        val sections = state.history.filter { matchesFilter(it, CallFilter.entries[filter.intValue]) }
            .groupBy { DateFormat.getDateInstance().format(Date(it.startedAt)) }.toList()
        @Suppress("UNCHECKED_CAST")
        LazyColumn(content = LazyColumnContent(sections, onMessage, onCall, removingState, detailsState) as LazyListScope.() -> Unit)
        }
    }
    if (clearing) AlertDialog({ clearing = false },
        { ToggleContent(viewModel, clearingState)(currentComposer, 0) },
        dismissButton = PanelContent(clearingState, 0) as @Composable () -> Unit,
        title = CallScreenContent.clearCallHistoryPrompt, text = CallScreenContent.hideHistoryText)
    removing?.let { id ->
        AlertDialog({ removing = null },
            CallRouteContent(viewModel, id, removingState) as @Composable () -> Unit,
            dismissButton = { ActionButtonContent(removingState, 0)(currentComposer, 0) },
            title = CallScreenContent.removeRecordPrompt, text = CallScreenContent.hideRecordText)
    }
    details?.let { call ->
        AlertDialog({ details = null },
            EndCallButton(onMessage, call, detailsState) as @Composable () -> Unit,
            dismissButton = ActiveCallSwitchLambda(detailsState, 1) as @Composable () -> Unit,
            title = ActiveCallSwitchLambda(call, 0) as @Composable () -> Unit,
            text = { Text(callSummary(call) + "\n" + DateFormat.getDateTimeInstance().format(Date(call.startedAt)) +
                (call.durationMs?.let { "\n%d:%02d".format(it / 60_000, it / 1000 % 60) } ?: "")) })
    }
}
