package app.solronix.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.solronix.navigation.ChatRouteHandler
import app.solronix.ui.ProfileHeader

/**
 * Route daily/splits: the split bills the user has a share in, one first-commit SplitBillItem each (settle a share,
 * open the bill's chat through [openChat]). Written where the route's body (SplitsRoute) is missing.
 */
@Composable
fun SplitBillsRoute(openChat: ChatRouteHandler, onBack: () -> Unit, viewModel: DailyLifeViewModel = hiltViewModel()) {
    val ledger = remember { mutableStateOf(viewModel.state.value) }
    LaunchedEffect(viewModel) { viewModel.state.collect { ledger.value = it } }
    val bills = ledger.value.splitBills
    ProfileHeader(title = "Split bills", onBack = onBack, showBackButton = true) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            ledger.value.splitError?.let { item { Text(it) } }
            items(bills.size, key = { bills[it].id }) { SplitBillItem(bills, ledger, viewModel, openChat)(this, it) }
        }
    }
}
