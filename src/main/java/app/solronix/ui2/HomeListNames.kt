package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.solronix.friends.composeIn
import java.util.UUID

/** The hub list's (HomeListContent's) entries: the workspace tools, shown in rows of the column count. */
typealias HomeListItem = WorkspaceTool

// HomeListContent's fixed rows: the tools header, the loading bar, the no-match row and, ending the list, the Saved messages button
// (ListItemContent, opening the saved-messages route through the hub's navigate, LocalHubNavigate) above the privacy line.
val ListScreenLambdas.ToolsHeader: @Composable LazyItemScope.() -> Unit get() = TodayComposableSingletonsKt.toolsHeaderLambda
val ListScreenLambdas.spacerLambda: @Composable LazyItemScope.() -> Unit get() = TodayComposableSingletonsKt.spacerLambda
val ListScreenLambdas.NoMatchingTools: @Composable LazyItemScope.() -> Unit get() = TodayComposableSingletonsKt.noMatchingToolsLambda
val ListScreenLambdas.savedMessagesButton: @Composable LazyItemScope.() -> Unit get() = savedMessagesRow

/** The hub's route callback (TodayHub's navigate), for its fixed rows that are handed no callback. */
internal val LocalHubNavigate = staticCompositionLocalOf<(String) -> Unit> { {} }

private val savedMessagesRow: @Composable LazyItemScope.() -> Unit = { SavedMessagesRow() }

@Composable
private fun LazyItemScope.SavedMessagesRow() {
    val navigate = LocalHubNavigate.current
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        ListItemContent { navigate("settings/saved-messages") }
        TodayComposableSingletonsKt.privateNotesLambda(this@SavedMessagesRow)
    }
}

/** A hub section: [title] with its [action] button (calling [onAction]) above [content]. */
@Composable
fun TitledSection(title: String, action: String, onAction: () -> Unit, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            TextButton(onAction) { Text(action) }
        }
        content()
    }
}

/** CirclesSection's body: the shared groups card. */
@Composable
operator fun SharedGroupsSection.invoke() {
    invoke(currentComposer, 0)
}

/** The facade MoneyPlansItem and ChinaDirectItem call their section from: a [TitledSection] around [content]. */
object SectionKt {
    @JvmStatic
    fun Section(title: String, action: String, onAction: () -> Unit, content: ComposableLambda, composer: Composer, changed: Int) =
        composeIn(composer) { TitledSection(title, action, onAction) { content.invoke(currentComposer, 0) } }
}

/** The Money & shared plans section's Details (kind 0): the Money Book. */
class SectionAction(private val kind: Int, private val onSelect: (String) -> Unit) : () -> Unit {
    override fun invoke() = onSelect("daily/records/money")
}

/** The Money & shared plans section's body: the shopping lists (each opens its list) and New list. */
class MoneyPlansBody(private val onSelect: (String) -> Unit, private val state: DailyUiState, private val syncing: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The section cards (SectionCardContent): borrowed & lent and the shared lists, each opening its records page.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for ((section, icon) in listOf("debts" to Icons.Filled.SwapHoriz, "shopping" to Icons.Filled.ShoppingCart)) {
                    Card(RecordSectionAction(section, onSelect), Modifier.weight(1f)) { with(SectionCardContent(section, state, icon)) { Content() } }
                }
            }
            if (state.lists.isEmpty() && !syncing) Text("Create your first shopping list. Add members only when you want to share it.")
            for (list in state.lists) {
                TodayScreen.SummaryCard(list.title, "${list.memberIds.size + 1} members · Shopping list", Icons.Filled.ShoppingCart,
                    Color(TodayScreen.billColor.toULong())) { onSelect("daily/shop/" + list.id) }
            }
            TextButton({ onSelect("daily/shop/" + UUID.randomUUID()) }, content = ListScreenLambdas.newListText)
        }
    }
}

/** The China Direct section's body: its card, opening China Direct (GroupRouteAction's [mode]). */
class ChinaDirectBody(private val onSelect: (String) -> Unit, private val mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        Card(GroupRouteAction(mode, onSelect)::invoke, Modifier.fillMaxWidth(), content = ListScreenLambdas.chinaDirectCardContent)
    }
}

// HomeListContent's calls of its section items.
@Composable
internal operator fun MoneyPlansItem.invoke(scope: LazyItemScope) = invoke(scope, currentComposer, 0)

@Composable
internal operator fun ChinaDirectItem.invoke(scope: LazyItemScope) = invoke(scope, currentComposer, 0)
