package app.solronix.ui2

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.solronix.friends.composeIn
import java.time.format.DateTimeFormatter

/** daily/safe as ComposableRouteLambda kind 0 calls it (the route table's SettingsAppearanceRoute 0): the safety page, no view model the route's own. */
fun DateScreen(onBack: () -> Unit, viewModel: SafeViewModel?, composer: Composer, changed: Int) =
    composeIn(composer) { SafetyRouteContent(onBack, viewModel ?: hiltViewModel()) }

/** The safety page's date format (SetStateAction reads it before a duration chip sets the check-in window). */
@JvmField
val dateFormatter: DateTimeFormatter = DATE_FORMATTER
