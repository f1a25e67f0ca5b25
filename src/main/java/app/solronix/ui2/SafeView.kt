package app.solronix.ui2

import androidx.compose.runtime.Composable
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** A check-in's due time as the safety screens show it: "5 Mar, 18:30" in this device's zone. */
@JvmField
val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM, HH:mm").withZone(ZoneId.systemDefault())

/** The safety screen (contacts, check-ins, SOS). */
@Composable
fun SafeScreen(onBack: () -> Unit, viewModel: SafeViewModel) = SafetyRouteContent(onBack, viewModel)
