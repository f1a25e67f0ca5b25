package app.solronix.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.screens.DailyRecordSheet
import app.solronix.core.model.DailyRecord
import app.solronix.navigation.ChatRouteHandler
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The daily-life record kinds' labels, their dates as the lists show them, and the lists' rows. */
object CategoryLabels {
    /** Label of each record kind. */
    @JvmField
    val labels: Map<String, String> = linkedMapOf(
        "expense" to "Expense", "income" to "Income", "budget" to "Budget", "goal" to "Savings goal", "lent" to "Lent",
        "borrowed" to "Borrowed", "account" to "Account", "task" to "Task", "event" to "Event", "reminder" to "Reminder",
        "note" to "Note", "shopping" to "Shopping list",
    )
    @JvmField val LABELS = labels
    @JvmField val marker = labels
    val map get() = labels
    val labelMap get() = labels

    /** The label of a record with no kind of its own. */
    @JvmField val DEFAULT = "Record"

    /** The kinds a tab adds records of: the money tab all money kinds, another tab its own kind. */
    private val MONEY = listOf("expense", "income", "lent", "borrowed", "goal")

    /** The kinds of the debts section (SectionCardContent's "Borrowed & lent"). */
    private val DEBTS = listOf("lent", "borrowed")

    private val zone = ZoneId.systemDefault()
    private val DATE = DateTimeFormatter.ofPattern("d MMM yyyy").withZone(zone)
    private val DUE = DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm").withZone(zone)

    /** The label of a kind; an unknown one shows as it is. */
    operator fun get(kind: String): String = labels[kind] ?: kind

    fun labelsFor(category: String): List<String> =
        if (category == "money") MONEY else if (category == "debts") DEBTS else listOfNotNull(category.takeIf { it in labels })

    /** An ISO instant as its local day ("5 Mar 2025"); text that isn't one shows as it is. */
    fun formatDate(instant: String): String = runCatching { DATE.format(Instant.parse(instant)) }.getOrDefault(instant)

    /** An ISO instant as its local day and time ("5 Mar 2025, 18:30"). */
    fun formatDue(instant: String): String = runCatching { DUE.format(Instant.parse(instant)) }.getOrDefault(instant)

    /** The local month of an ISO instant ("2025-03"), which budgets add their expenses up by. */
    fun monthKey(instant: String): String = runCatching { YearMonth.from(Instant.parse(instant).atZone(zone)).toString() }.getOrDefault(instant.take(7))

    /** A record in a list: its title and detail lines; a tap runs [onClick]. */
    @Composable
    fun RecordRow(title: String, detail: String, onClick: () -> Unit) = TitledContent(title, detail, onClick, currentComposer, 0)

    @Composable
    fun row(title: String, subtitle: String, onClick: () -> Unit) = RecordRow(title, subtitle, onClick)

    /** A form field shown as a row: [label] over the value (or [hint] while blank), then [content]; a tap runs [onClick] while [enabled]. */
    @JvmStatic
    @Composable
    fun textFieldSection(label: String, value: String, enabled: Boolean, hint: String, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
        Column(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).alpha(if (enabled) 1f else 0.5f).padding(vertical = 8.dp)) {
            Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(value.ifBlank { hint }, Modifier.weight(1f), color = if (value.isBlank()) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface)
                content()
            }
        }
    }

    /** Route daily/records/{section} (MultiScreenContent kind 0): [category]'s records, each opening its sheet (DailyRecordSheet); back leaves. */
    @JvmStatic
    @Composable
    fun CategoryListScreen(category: String, navController: NavController, openChat: ChatRouteHandler, interactor: ChatInteractor) {
        val opened = remember { mutableStateOf<DailyRecord?>(null) }
        DailyRecordsRoute(category, { opened.value = it }, { navController.popBackStack() }, navController, interactor as DailyLifeViewModel)
        DailyRecordSheet(opened, navController, interactor, openChat)
    }

    /**
     * Route daily/edit (through SettingsLaunchAction): the record form of [kind] for record [id] (none: a new one), seeded with
     * [text] from chat [chat]'s [message]; saving leaves the route. It restarts through SettingsLaunchAction2.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun settingsLaunchScreen(kind: String, id: String, text: String, chat: String, message: String, navController: NavController,
        interactor: ChatInteractor, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1036531530)
        (@Composable { DailyRecordEditor(kind, id, text, chat, { navController.popBackStack() }, interactor as DailyLifeViewModel) }
            as (Composer, Int) -> Unit)(restart, 0)
        restart.endRestartGroup()?.updateScope(
            SettingsLaunchAction2(kind, id, text, chat, message, navController, interactor, changed) as (Composer, Int) -> Unit)
    }

    /** Route daily/shop/{id}: shopping list [id] and its items; back leaves. It restarts through ScreenContent (mode 0). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun screenContent(id: String, navController: NavController, interactor: ChatInteractor, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-588743899)
        (@Composable { ShoppingListRoute(id, { navController.popBackStack() }, interactor as DailyLifeViewModel) } as (Composer, Int) -> Unit)(restart, 0)
        restart.endRestartGroup()?.updateScope(ScreenContent(id, navController, interactor, changed, 0) as (Composer, Int) -> Unit)
    }

    /**
     * Route daily/overview: the Today list, whose rows open routes through [navigate] (the table's dailyCall); back leaves.
     * It restarts through ScreenContentLambda (kind 0).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CategoryScreen(navController: NavController, navigate: state.ChatState, openChat: ChatRouteHandler, interactor: ChatInteractor,
        composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-310066872)
        (@Composable { DailyOverviewRoute(navigate, { navController.popBackStack() }, interactor as DailyLifeViewModel) } as (Composer, Int) -> Unit)(restart, 0)
        restart.endRestartGroup()?.updateScope(ScreenContentLambda(navController, navigate, openChat, interactor, changed, 0) as (Composer, Int) -> Unit)
    }

    /** Route daily/splits: the split bills, whose chats open through [openChat]. */
    @JvmStatic
    @Composable
    fun composableRoute(navController: NavController, openChat: ChatRouteHandler, viewModel: DailyLifeViewModel?) =
        SplitBillsRoute(openChat, { navController.popBackStack() }, viewModel ?: hiltViewModel())

    /**
     * The Today list (TodayCardContent) for [state] at [instant]: [onAction] adds a task, [onValue] opens a tool (by its
     * title or its route's last part) or a route, [routeHandler] opens a chat ([text] naming one without a title) and
     * [onNavigate] a record; [config] gives its context and day. It restarts through DailyLifeContent.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dailyLifeContent(state: DailyUiState, instant: Instant, text: String, onAction: () -> Unit, onValue: (String) -> Unit, config: display.ScreenConfig,
        routeHandler: ChatRouteHandler, onNavigate: (DailyRecord) -> Unit, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1859422118)
        (@Composable {
            val unfolded = remember { mutableStateOf(config.expanded) }
            val showTools = remember { mutableStateOf(false) }
            val scroll = remember { app.solronix.today.TodayScrollState() }
            val fontScale = androidx.compose.ui.platform.LocalDensity.current.fontScale
            (TodayCardContent(fontScale, instant, state, onAction, config.context, config.day, onValue, routeHandler, text, unfolded, onNavigate, showTools,
                workspaceTools(state).map { it.title to it.icon }, scroll) as @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit)(
                androidx.compose.foundation.layout.PaddingValues())
        } as (Composer, Int) -> Unit)(restart, 0)
        restart.endRestartGroup()?.updateScope(
            DailyLifeContent(state, instant, text, onAction, onValue, config, routeHandler, onNavigate, changed) as (Composer, Int) -> Unit)
    }

    /** The record form's not-available body (RecordDetails): the loading mark or the load's error, and Refresh (a fresh load). It restarts through DailyLifeSection. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dailyLifeSection(state: DailyUiState, interactor: ChatInteractor, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1290734851)
        (@Composable {
            if (state.loading) androidx.compose.material3.CircularProgressIndicator()
            state.error?.let { Text(it) }
            androidx.compose.material3.TextButton(onClick = (interactor as DailyLifeViewModel)::refresh) { Text("Refresh") }
        } as (Composer, Int) -> Unit)(restart, 0)
        restart.endRestartGroup()?.updateScope(DailyLifeSection(state, interactor, changed) as (Composer, Int) -> Unit)
    }
}
