package app.solronix.ui2

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.solronix.friends.composeIn

/** daily/safe as ComposableRouteLambda kind 0 calls it (the route table's SettingsAppearanceRoute 0): the safety page, no view model the route's own. */
fun DateScreen(onBack: () -> Unit, viewModel: SafeViewModel?, composer: Composer, changed: Int) =
    composeIn(composer) { SafetyRouteContent(onBack, viewModel ?: hiltViewModel()) }
