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
 * Route daily/overview: the first-commit TodayFocusCard (open records with a due time need attention; its chips open
 * the records), the day's agenda (DailyRecordRow2) and TrackedBillsSummaryItem (opening daily/splits). Written where the route's body (DailyNavBuilder) is missing.
 */
@Composable
fun DailyOverviewRoute(onNavigate: (String) -> Unit, onBack: () -> Unit, viewModel: DailyLifeViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val records = state.records
    val today = remember { TaggedValue(Instant.now(), ZoneId.systemDefault()) }
    val agenda = records.filter { !it.completed && (it.dueAt ?: it.date).let { d -> today.isSameDay(d) || isOverdue(today, d) } }
    val (overdue, upcoming) = agenda.partition { isOverdue(today, it.dueAt ?: it.date) }
    val open: (DailyRecord) -> Unit = { onNavigate(buildEditRoute(it.type, it.id)) }
    ProfileHeader(title = "Today", onBack = onBack, showBackButton = true) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            item { GreetingItem(today.value as Instant) }
            item {
                Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary)) {
                    // The card's first flag reads as "synced": false shows "Your day is syncing".
                    TodayFocusCard(!state.loading, records.count { !it.completed && it.dueAt != null }, state.conversations.sumOf { it.unreadCount },
                        ArrayList(records), records.count { it.type == "event" }, onNavigate)(this)
                }
            }
            // The agenda: open records due (or dated) today or before, each the first-commit DailyRecordRow2, opening its record.
            item { needsAttentionSection(ArrayList(upcoming), ArrayList(overdue))(this) }
            items(agenda.size) { DailyRecordRow2(agenda, open, state, open, today)(this, it) }
            // An empty agenda shows its status (loading, unavailable or nothing due): the first-commit AgendaSectionContent.
            if (agenda.isEmpty()) item { AgendaSectionContent(state)(this) }
            item { TrackedBillsSummaryItem(state.splitMembers, state) { onNavigate("daily/splits") } }
        }
    }
}

/** GreetingItem's body: the greeting over the day it is (e.g. "Friday, 18 December"). */
@Composable
internal fun GreetingContent(greeting: String, instant: Instant) = Column(Modifier.padding(16.dp)) {
    Text(greeting, style = MaterialTheme.typography.headlineSmall)
    Text(DateTimeFormatter.ofPattern("EEEE, d MMMM").format(instant.atZone(ZoneId.systemDefault())), style = MaterialTheme.typography.bodyMedium)
}

/** The amount [minor] of this currency as TrackedBillsSummaryItem shows it. */
internal fun String.dailyMoney(minor: Long): String = providers.Money.formatCents(minor)
