package app.solronix.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
    // The first-commit scaffold body SectionContent2: its rows are SectionListItems.
    ProfileHeader(title = "Split bills", onBack = onBack, showBackButton = true) { padding ->
        SectionContent2(ledger, viewModel, openChat)(padding, currentComposer, 0)
    }
}
