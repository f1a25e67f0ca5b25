package app.solronix.ui2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.core.model.DailyRecord
import app.solronix.ui.ProfileHeader
import providers.Money

/**
 * Route daily/records/{section}: the records of [section] ("all" or a record type), each opening its editor,
 * with refresh and CSV export (ImagePickedHandler). Written where the first-commit list (DailyLifeListContent2) can't build yet.
 */
@Composable
fun DailyRecordsRoute(section: String, onOpen: (DailyRecord) -> Unit, onBack: () -> Unit, viewModel: DailyLifeViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    val records = state.value.records.filter { section == "all" || it.type == section }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val status = remember { mutableStateOf<String?>(null) }
    @Suppress("UNCHECKED_CAST")
    val export = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/csv"),
        ImagePickedHandler(scope, ArrayList(records), context, status) as (Uri?) -> Unit)
    ProfileHeader(title = section.replaceFirstChar { it.uppercase() }, onBack = onBack, showBackButton = true, actions = {
        IconButton({ viewModel.refresh() }, content = ListScreenLambdas.refreshRecordsIcon)
        IconButton({ export.launch("records.csv") }, content = ListScreenLambdas.exportRecordsIcon)
    }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            (status.value ?: state.value.error)?.let { item { Text(it) } }
            if (records.isEmpty() && !state.value.loading) item(content = ListScreenLambdas.noRecordsItem)
            items(records, key = { it.id }) { record ->
                ListItem(headlineContent = { Text(record.title) }, modifier = Modifier.clickable { onOpen(record) },
                    supportingContent = { Text(listOf(record.type, Money.format(record.amountMinor) + " " + record.currency, record.dueAt ?: record.date).joinToString(" · ")) })
            }
        }
    }
}
