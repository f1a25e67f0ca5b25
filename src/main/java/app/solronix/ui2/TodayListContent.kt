package app.solronix.ui2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.Note
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.HealthAndSafety
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.solronix.core.model.Conversation
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.solronix.core.model.CallStatus
import app.solronix.core.model.DailyRecord
import app.solronix.navigation.ChatRouteHandler
import app.solronix.today.TodayScrollState
import providers.TaggedValue
import java.time.Instant

/**
 * The Today list (AdaptiveDailyContent's body): the greeting, the update banner, the focus card, the day's agenda,
 * the quick actions (their More, like the tools toggle, shows the tools), the chats with unread messages, the missed calls and the tracked bills.
 */
internal class TodayListContent(
    private val state: DailyUiState,
    private val tabs: List<Pair<String, ImageVector>>,
    private val cols: Int,
    private val now: Instant,
    private val onAdd: () -> Unit,
    private val context: Context,
    private val day: TaggedValue,
    private val onInput: (String) -> Unit,
    private val navigator: ChatRouteHandler,
    private val subtitle: String,
    private val expanded: MutableState<Boolean>,
    private val onRecordSelected: (DailyRecord) -> Unit,
    private val showDetails: MutableState<Boolean>,
    private val scrollState: TodayScrollState,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        val records = state.records
        val agenda = records.filter { !it.completed && (it.dueAt ?: it.date).let { d -> day.isSameDay(d) || isOverdue(day, d) } }
        val (overdue, upcoming) = agenda.partition { isOverdue(day, it.dueAt ?: it.date) }
        item { GreetingItem(now) }
        // The update the check found: the first-commit UpdateBannerItem (UpdateBanner in a full-width card).
        state.availableAppUpdate?.let { update -> item { UpdateBannerItem(update, context) } }
        item {
            Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary)) {
                TodayFocusCard(state.loading, records.count { !it.completed && it.dueAt != null }, state.conversations.sumOf { it.unreadCount },
                    ArrayList(records), records.count { it.type == "event" }, onInput)(this)
            }
        }
        item { needsAttentionSection(ArrayList(upcoming), ArrayList(overdue))(this) }
        val shown = if (expanded.value) agenda else agenda.take(scrollState.collapsedRows)
        items(shown.size) { DailyRecordRow2(shown, onRecordSelected, state, onRecordSelected, day)(this, it) }
        if (shown.size < agenda.size) item { TextButton({ expanded.value = true }) { Text("Show all (${agenda.size})") } }
        // An empty agenda shows its status (loading, unavailable or nothing due) and its Add.
        if (agenda.isEmpty()) item {
            AgendaSectionContent(state)(this)
            TextButton(onAdd) { Text("Add a task") }
        }
        // The quick actions' More and the toggle below it (the first-commit ToolsToggleItem) show the tools, [cols] a row.
        item { quickActionsSection(showDetails, onInput)(this) }
        item { ToolsToggleItem(showDetails) }
        // Each row of tools is the first-commit ListItemContent2 (kind 0): a card per tool (ListEntry), a tap opening it.
        val rows = ArrayList(tabs.chunked(cols))
        @Suppress("UNCHECKED_CAST")
        if (showDetails.value) items(rows.size) { ListItemContent2(rows, onInput as (Any?) -> Unit, state, 0)(this, it) }
        // The chats with unread messages, in one card (the first-commit ConversationItemContent); each opens its chat.
        val unread = state.conversations.filter { it.unreadCount > 0 }
        if (unread.isNotEmpty()) item { ConversationItemContent(unread, navigator, subtitle)(this, currentComposer, 0) }
        // The missed calls (the first-commit MissedCallsCardContent): each row opens the call's chat.
        val missed = state.calls.filter { it.status == CallStatus.MISSED && !it.isOutgoing }
        if (missed.isNotEmpty()) item { MissedCallsCardContent(ArrayList(missed), missed.groupingBy { it.peerId.orEmpty() }.eachCount(), navigator) }
        // The first-commit ActionButtonItem: the safety card, whose tap opens Nimbus Safe (key "safe").
        item { ActionButtonItem(onInput) }
        // Its tap opens the split bills (MixedAction kind 2).
        item { TrackedBillsSummaryItem(state.splitMembers, state) { app.chat.ui.MixedAction(onInput, 2)() } }
    }
}

/** ActionButtonItem's card body: Nimbus Safe's icon, name and what it holds. */
@Composable
internal fun SafeCardContent() = Row(Modifier.padding(6.dp)) {
    // The first-commit AmountDisplayContent: the icon tinted with Nimbus Safe's colour.
    AmountDisplayContent(TintedIcon(Icons.Filled.HealthAndSafety, Color(0xFFD84315).value.toLong()))(currentComposer, 0)
    Column(Modifier.padding(start = 8.dp)) {
        Text("Nimbus Safe")
        Text("Check-ins, safe arrival & SOS", style = MaterialTheme.typography.bodySmall)
    }
}

/** ConversationItemContent's card body: a row per chat, [title] naming a chat that has none, a tap opening it. */
@Composable
internal fun ConversationCard(conversations: List<Conversation>, title: String, callbacks: ChatRouteHandler) = Column {
    conversations.forEach { chat ->
        TodayScreen.SummaryCard(chat.title ?: title, "${chat.unreadCount} unread", Icons.AutoMirrored.Filled.Chat, Color(TodayScreen.taskColor.toULong())) { callbacks(chat.id) }
    }
}

/** A tool's card in the tools rows (ListItemContent2): its icon, title and the line that counts what it holds. */
@Composable
internal fun ListEntry(title: String, state: DailyUiState, icon: ImageVector) = Row(Modifier.padding(8.dp)) {
    Icon(icon, null)
    Column(Modifier.padding(start = 8.dp)) {
        Text(title)
        workspaceTools(state).firstOrNull { it.title == title }?.let { Text(it.detail, style = MaterialTheme.typography.bodySmall) }
    }
}

/** The quick actions' tiles: a new task, reminder, event or note, each opening its editor. */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.QuickActionTiles(onQueryChanged: (String) -> Unit) {
    listOf("task" to Icons.Filled.TaskAlt, "reminder" to Icons.Filled.Alarm, "event" to Icons.Filled.Event, "note" to Icons.AutoMirrored.Filled.Note)
        .forEach { (kind, icon) ->
            AssistChip({ onQueryChanged(buildEditRoute(kind)) }, { Text("New $kind") }, leadingIcon = { Icon(icon, null) })
        }
}
