package app.solronix.ui2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.core.model.DailyRecord
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.solronix.ui.ProfileHeader
import java.util.UUID

/**
 * Route daily/records/{section}: the first-commit tab list DailyLifeListContent2 over [section] ("all", "money" or a record
 * type), with its filter, search and add buttons (each opening the record form); a tapped record opens through [onOpen].
 * Refresh and CSV export (ImagePickedHandler) stand in the header.
 */
@Composable
fun DailyRecordsRoute(section: String, onOpen: (DailyRecord) -> Unit, onBack: () -> Unit, navController: NavController = rememberNavController(),
    viewModel: DailyLifeViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Reads the records again at each return to the page (LifecycleEffectHandler kind 0: ResumeRefreshObserver), so a record the form saved shows.
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, viewModel) { LifecycleEffectHandler(0, owner, viewModel)(this) as DisposableEffectResult }
    val uiState = remember { mutableStateOf(state.value) }.apply { value = state.value }
    val filter = remember { mutableStateOf("all") }
    val query = remember { mutableStateOf("") }
    val selected = remember { mutableStateOf<String?>(null) }
    val newList = remember { mutableStateOf(false) }
    val records = tabRecords(state.value, section, filter.value, query.value)
    LaunchedEffect(selected.value) { selected.value?.let { id -> state.value.records.firstOrNull { it.id == id }?.let(onOpen); selected.value = null } }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val status = remember { mutableStateOf<String?>(null) }
    // The export's status shows in the list's banner; a failed read shows the first-commit error card (ItemScaffoldContent),
    // whose Retry reads the records again.
    val error = remember { mutableStateOf<String?>(null) }.apply { value = status.value }
    @Suppress("UNCHECKED_CAST")
    val export = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/csv"),
        ImagePickedHandler(scope, ArrayList(records), context, status) as (Uri?) -> Unit)
    ProfileHeader(title = CategoryLabels.labels[section] ?: section.replaceFirstChar { it.uppercase() }, onBack = onBack, showBackButton = true, actions = {
        IconButton({ viewModel.refresh() }, content = ListScreenLambdas.refreshRecordsIcon)
        IconButton({ export.launch("records.csv") }, content = ListScreenLambdas.exportRecordsIcon)
    }) { padding ->
        val rows = DailyLifeListContent2(uiState, filter, query, newList, error, selected, navController, viewModel, section, records)
        LazyColumn(Modifier.padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            state.value.error?.let { item { ItemScaffoldContent(it, viewModel, uiState)(this) } }
            rows(this)
        }
    }
    // The shopping tab's New list (CategoryChipsContent, ResetFlagAction kind 0) opens this dialog; Create list makes the list (AddItemAction, which
    // closes it); Cancel is the first-commit ScreenContentLambda2 kind 1.
    if (newList.value) {
        val name = remember { mutableStateOf("") }
        AlertDialog(onDismissRequest = { newList.value = false }, title = { Text("New list") },
            confirmButton = { TextButton({ AddItemAction(viewModel, newList)(name.value, UUID.randomUUID().toString()) {} }, enabled = name.value.isNotBlank()) { Text("Create list") } },
            dismissButton = ScreenContentLambda2(newList, 1) as @Composable () -> Unit,
            text = { OutlinedTextField(name.value, { name.value = it }, label = ListScreenLambdas.listNameLabel) })
    }
}
