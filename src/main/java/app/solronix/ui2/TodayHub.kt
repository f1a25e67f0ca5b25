@file:JvmName("HomeScreenKt")

package app.solronix.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Note
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.HealthAndSafety
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.calls2.FutureHelper
import app.solronix.ui.ProfileHeader
import java.time.Instant

/**
 * The Today hub, routes daily (the bottom bar's Today tab, no back) and daily/workspace (with back): the body of the
 * first-commit TodayScreen.TodayRoute(navController, showBack, viewModel) that ListContentLambda and RouteContentLambda
 * call, which the first commit lacks. Written from its callers and pieces: the top bar and menu of
 * TodayComposableSingletonsKt, the update banner, and the first-commit hub list ScaffoldContent (ResponsiveList, HomeListContent:
 * the tool cards over WorkspaceTool, My Circles, Money & shared plans, China Direct), the search matching the tools and sections.
 */
@Composable
fun TodayHub(navController: NavController, showBack: Boolean = true, viewModel: DailyLifeViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // "" is the circles' View all: the groups.
    val navigate: (String) -> Unit = { navController.navigate(it.ifEmpty { "groups" }) }
    val searching = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    val menu = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Reads the records again at each return to the hub (LifecycleResumeObserver), so what another route added is counted.
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, viewModel) { FutureHelper(5, owner, viewModel)(this) as DisposableEffectResult }
    ProfileHeader(title = "Today", onBack = { navController.popBackStack(); Unit }.takeIf { showBack }, showBackButton = showBack, actions = {
        IconButton({ searching.value = !searching.value; query.value = "" }) {
            (app.chat.ui.ProfileContent(searching, 2) as @Composable () -> Unit)()
        }
        IconButton({ menu.value = true }, content = TodayComposableSingletonsKt.todayOptionsLambda)
        DropdownMenu(menu.value, { menu.value = false }) {
            val pick = { action: () -> Unit -> { menu.value = false; action() } }
            DropdownMenuItem(TodayComposableSingletonsKt.todayOverviewLambda, pick { navigate("daily/overview") })
            // A new record of a kind: ClickAction kind 0 closes the menu, then opens the kind's form.
            @Suppress("UNCHECKED_CAST") val newRecord = { kind: String -> ClickAction(navigate, kind, menu as MutableState<Any?>, 0) }
            DropdownMenuItem(TodayComposableSingletonsKt.newTaskLambda, newRecord("task"))
            DropdownMenuItem(TodayComposableSingletonsKt.newReminderLambda, newRecord("reminder"))
            DropdownMenuItem(TodayComposableSingletonsKt.newEventLambda, newRecord("event"))
            // Private note: CallbackInvoker kind 1 closes the menu, then opens the note editor.
            DropdownMenuItem(TodayComposableSingletonsKt.privateNoteLambda, remember(navigate) { app.chat.ui.CallbackInvoker(navigate, menu, 1) as () -> Unit })
            DropdownMenuItem(TodayComposableSingletonsKt.refreshLambda, pick { viewModel.refresh() })
            DropdownMenuItem(TodayComposableSingletonsKt.findToolLambda, pick { searching.value = true })
        }
    }) { padding ->
        val matches: (String) -> Boolean = { query.value.isBlank() || it.contains(query.value.trim(), ignoreCase = true) }
        Column(Modifier.padding(padding)) {
            // The update the check at each return found (CheckUpdatesContinuation): UpdateBanner with its Review update.
            state.availableAppUpdate?.let { update -> Card(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) { UpdateBanner(update, context) } }
            // The next records due (the first-commit SafetyItemContent, its UpcomingCardContent): its tap's "Upcoming" is the
            // Today overview, which lists the day's agenda.
            val upcoming = state.records.filter { !it.completed }.mapNotNull { r -> r.dueAt?.let { runCatching { r to Instant.parse(it) }.getOrNull() } }
                .filter { it.second.isAfter(Instant.now()) }.sortedWith(InstantTimestampComparator<Any>())
            if (upcoming.isNotEmpty()) Box(Modifier.padding(16.dp, 8.dp)) {
                SafetyItemContent(upcoming) { navigate(if (it == "Upcoming") "daily/overview" else it) }
            }
            CompositionLocalProvider(LocalHubNavigate provides navigate) {
                ScaffoldContent(ArrayList(workspaceTools(state).filter { matches(it.title) }), searching, query, state.loading, state, viewModel::refresh,
                    navigate, matches, state.conversations.size).invoke(PaddingValues())
            }
        }
    }
}

/** The tools of the hub, each opening its route; the detail line counts what the state holds (as SplitBillsSection words it). */
internal fun workspaceTools(state: DailyUiState): List<WorkspaceTool> {
    fun count(type: String) = state.records.count { it.type == type && !it.completed }
    val money = listOf("expense", "income", "budget", "goal", "lent", "borrowed", "account")
    val moneyRecords = state.records.count { it.type in money }
    return listOf(
        WorkspaceTool("Today overview", "Focus, agenda and tracked bills", Icons.Filled.Dashboard, Color(0xFF3F51B5), "daily/overview"),
        WorkspaceTool("Tasks", "${count("task")} open", Icons.Filled.TaskAlt, Color(0xFF2E7D32), "daily/records/task"),
        WorkspaceTool("Reminders", "${count("reminder")} open", Icons.Filled.Alarm, Color(0xFFEF6C00), "daily/records/reminder"),
        WorkspaceTool("Events", "${count("event")} open", Icons.Filled.Event, Color(0xFF6A1B9A), "daily/records/event"),
        WorkspaceTool("Notes", "${count("note")} private notes", Icons.AutoMirrored.Filled.Note, Color(0xFF00838F), "daily/records/note"),
        WorkspaceTool("Money Book", "$moneyRecords ${if (moneyRecords == 1) "record" else "records"}", Icons.Filled.Payments, Color(0xFF558B2F), "daily/records/money"),
        WorkspaceTool("Split bills", if (state.splitError != null) "Unavailable · Tap to retry" else "${state.splitBills.size} tracked split bills",
            Icons.Filled.Receipt, Color(0xFFC62828), "daily/splits"),
        WorkspaceTool("Nimbus Safe", "Check-ins, safe arrival & SOS", Icons.Filled.HealthAndSafety, Color(0xFFD84315), "daily/safe"),
        WorkspaceTool("China Direct", "Shop in China · Preview", Icons.Filled.ShoppingBag, Color(0xFFB71C1C), "daily/china-direct"),
        WorkspaceTool("Wallet", "Coins and watched addresses", Icons.Filled.AccountBalanceWallet, Color(0xFF00695C), "wallet"),
        WorkspaceTool("Groups & circles", "Your shared groups", Icons.Filled.Group, Color(0xFF1565C0), "groups"),
    )
}

/** RefreshErrorCard's Retry label. */
val ListScreenLambdas.retryButtonContent: @Composable RowScope.() -> Unit get() = TodayComposableSingletonsKt.retryLambda

/** UpdateBanner's button label. */
val ListScreenLambdas.reviewUpdateButton: @Composable RowScope.() -> Unit get() = reviewUpdateText

/** HeaderTextItem's (the hub's search field) label and leading icon. */
val ListScreenLambdas.moreButton: @Composable () -> Unit get() = TodayComposableSingletonsKt.findToolLambda
val ListScreenLambdas.allToolsButton: @Composable () -> Unit get() = TodayComposableSingletonsKt.toolbarLambda

/** The route ListItemsContent opens for a tool: its destination. */
val WorkspaceTool.route: String get() = destination

/** The tool's icon in its accent colour, the body of RecordCardContent's icon badge. */
fun ToolIconContent(item: WorkspaceTool): @Composable () -> Unit = { Icon(item.icon, null, Modifier.padding(10.dp), tint = item.accent) }

/** TodayHub as its restart lambda (ScreenHeaderContent) calls it: [defaults] marks showBack (2) and the view model (4) as TodayHub's own defaults. */
fun setSearchActive(navController: NavController, showBack: Boolean, interactor: ChatInteractor?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
    app.solronix.friends.composeIn(composer) {
        TodayHub(navController, (defaults and 2) != 0 || showBack, (interactor as? DailyLifeViewModel)?.takeIf { (defaults and 4) == 0 } ?: hiltViewModel())
    }

/** TodayScreen.SummaryCard as its restart lambda (LongValueSection) calls it; [color] is the packed Color value. */
fun SummaryCard(title: String, subtitle: String, icon: androidx.compose.ui.graphics.vector.ImageVector, color: Long, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.solronix.friends.composeIn(composer) { TodayScreen.SummaryCard(title, subtitle, icon, Color(color.toULong()), onClick) }

/** A hub section (SectionKt.Section) as its restart lambda (SectionContentComposable) calls it. */
fun SectionWithAction(title: String, actionLabel: String, onAction: () -> Unit, content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int) =
    SectionKt.Section(title, actionLabel, onAction, content, composer, changed)

/**
 * The Today overview's screen (route daily/overview, ToggleSectionComposable its restart lambda): the Today list
 * (TodayCardContent) under the top bar. [onAdd] adds a task, [onBack] leaves; [onOpen] opens a route, a tool by its
 * title or its route's last part ("" the tools hub) or, through the list's ChatRouteHandler, a chat; [expanded] unfolds the whole agenda.
 */
@Composable
fun TodayContent(state: DailyUiState, onAdd: () -> Unit, onBack: () -> Unit, onOpen: (String) -> Unit, expanded: Boolean) {
    val context = LocalContext.current
    val now = remember { java.time.Instant.now() }
    val day = remember { providers.TaggedValue(now, java.time.ZoneId.systemDefault()) }
    val tools = workspaceTools(state)
    // A tool is named by its title or by its route's last part (ActionButtonItem's "safe").
    val open: (String) -> Unit = { key -> onOpen(tools.firstOrNull { it.title == key || it.route == "daily/$key" }?.route ?: key.ifEmpty { "daily/workspace" }) }
    // The list itself: CategoryLabels.dailyLifeContent (TodayCardContent), the day and the unfolding in its ScreenConfig.
    ProfileHeader(title = "Today", onBack = onBack, showBackButton = true) { padding ->
        androidx.compose.foundation.layout.Box(Modifier.padding(padding)) {
            CategoryLabels.dailyLifeContent(state, now, "Chat", onAdd, open, display.ScreenConfig(context, day, expanded),
                app.solronix.navigation.ChatRouteHandler(onOpen), { onOpen(buildEditRoute(it.type, it.id)) }, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
