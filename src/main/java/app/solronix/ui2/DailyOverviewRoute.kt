package app.solronix.ui2

import androidx.compose.foundation.layout.padding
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
    val open: (DailyRecord) -> Unit = { onNavigate(buildEditRoute(it.type, it.id)) }
    ProfileHeader(title = "Today", onBack = onBack, showBackButton = true) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            item {
                Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary)) {
                    // The card's first flag reads as "synced": false shows "Your day is syncing".
                    TodayFocusCard(!state.loading, records.count { !it.completed && it.dueAt != null }, state.conversations.sumOf { it.unreadCount },
                        ArrayList(records), records.count { it.type == "event" }, onNavigate)(this)
                }
            }
            // The agenda: open records due (or dated) today or before, each the first-commit DailyRecordRow2, opening its record.
            items(agenda.size) { DailyRecordRow2(agenda, open, state, open, today)(this, it) }
            // An empty agenda shows its status (loading, unavailable or nothing due): the first-commit AgendaSectionContent.
            if (agenda.isEmpty()) item { AgendaSectionContent(state)(this) }
            item { TrackedBillsSummaryItem(state.splitMembers, state) { onNavigate("daily/splits") } }
        }
    }
}

/** The amount [minor] of this currency as TrackedBillsSummaryItem shows it. */
internal fun String.dailyMoney(minor: Long): String = providers.Money.formatCents(minor)
