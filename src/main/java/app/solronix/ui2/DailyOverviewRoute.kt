package app.solronix.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import java.time.format.DateTimeFormatter
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.solronix.core.model.DailyRecord
import providers.TaggedValue
import java.time.Instant
import java.time.ZoneId
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.ui.ProfileHeader

/**
 * Route daily/overview: the first-commit Today list (HomeScreenKt.TodayContent over TodayListContent): TodayFocusCard
 * (its chips open the records), the quick actions, the day's agenda (DailyRecordRow2) and TrackedBillsSummaryItem
 * (opening daily/splits). Written where the route's body (DailyNavBuilder) is missing.
 */
@Composable
fun DailyOverviewRoute(onNavigate: (String) -> Unit, onBack: () -> Unit, viewModel: DailyLifeViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsStateWithLifecycle().value
    TodayContent(state, { onNavigate(buildEditRoute("task")) }, onBack, onNavigate, false)
}

/** GreetingItem's body: the greeting over the day it is (e.g. "Friday, 18 December"). */
@Composable
internal fun GreetingContent(greeting: String, instant: Instant) = Column(Modifier.padding(16.dp)) {
    Text(greeting, style = MaterialTheme.typography.headlineSmall)
    Text(DateTimeFormatter.ofPattern("EEEE, d MMMM").format(instant.atZone(ZoneId.systemDefault())), style = MaterialTheme.typography.bodyMedium)
}

/** The amount [minor] of this currency as TrackedBillsSummaryItem shows it. */
internal fun String.dailyMoney(minor: Long): String = providers.Money.formatCents(minor)
