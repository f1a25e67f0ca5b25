/*
 * Lays out the conversation list screen inside scaffold padding: a column holding a search bar, a
 * horizontally scrolling row of filter chips, a divider and a pull-to-refresh box whose content is
 * ConversationListContent2. Search text is read from uiState and sent back through
 * viewModel.onSearchQueryChange. Chip clicks write a filter name into selectedFilter, which the
 * content reads for its empty-state wording. The chip labels receive the full conversation list,
 * while the content receives filteredConversations. View-model callbacks are remembered and
 * rebound only when the viewModel instance changes.
 */
@file:OptIn(InternalComposeApi::class)

package app.chat.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import composebridge.ComposeBridge.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import composebridge.ComposeBridge.rowMeasurePolicy
import app.ui.ScrollModifiers.rememberScrollState
import androidx.compose.material3.ColorScheme
import composebridge.HomeListBridge.filterChip as FilterChip
import composeshim.HorizontalDivider
import composeshim.LocalColorScheme
import androidx.compose.material3.SnackbarHostState
import composebridge.HomeListBridge.pullToRefreshBox as PullToRefreshBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import composeshim.NodeUpdater as Updater
import composebridge.HomeListBridge.rememberComposableLambda
import composebridge.ComposeBridge.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import composebridge.UiNodes as ComposeUiNode
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Conversation
import composebridge.HomeListBridge.searchBar as SearchBar
import kotlinx.coroutines.CoroutineScope
import launcher.ConversationLauncher
import app.solronix.navigation.ChatRouteHandler
import app.ui.window.Dimens

class ConversationListScreen(
    val viewModel: HomeViewModel,
    val uiState: State<HomeUiState>,
    val selectedFilter: MutableState<String>,
    val conversations: List<Conversation>,
    val filteredConversations: List<Conversation>,
    val canLoadMore: Boolean,
    val pageSize: Int,
    val onRefresh: () -> Unit,
    val onAction: () -> Unit,
    val onArchive: () -> Unit,
    val actions: ChatRouteHandler,
    val navigator: CoroutineScope,
    val launcher: ConversationLauncher,
    val strings: SnackbarHostState,
    val selectedConversation: MutableState<Conversation?>
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * Padding is the only parameter whose change is tracked through the incoming flags; the class
     * fields are not compared here.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, i: Int) {
        var dirty = i
        // When the caller has not already settled whether padding changed, it is compared here and
        // the result is folded into the flags.
        if ((i and 6) == 0) {
            dirty = i or (if (composer.changed(padding)) 4 else 2)
        }
        // The whole body runs again unless the flags show padding unchanged and the composer
        // permits skipping.
        if ((dirty and 0x13) != 18 || !composer.skipping) {
            val screenModifier = Modifier.fillMaxSize().padding(padding)
            // Column node: measure policy, composition locals, key hash and modifier
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(screenModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
            Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater.set(composer, ComposeUiNode.SetModifier, columnModifier)
            // The query is read from state on each run, so the bar always shows the view model's
            // current text.
            val query = uiState.value.searchQuery
            composer.startReplaceGroup(-180166194)
            val viewModelChanged = composer.changedInstance(viewModel)
            var onQueryChange = composer.rememberedValue()
            if (viewModelChanged || onQueryChange === Composer.Empty) {
                // A method reference bound to this viewModel; a new instance produces a new
                // callback on the next run.
                onQueryChange = viewModel::onSearchQueryChange
                composer.updateRememberedValue(onQueryChange)
            }
            composer.endReplaceGroup()
            SearchBar(query, onQueryChange as (String) -> Unit, null, "Search chats and recent previews", null, composer, 3072, 20)
            // Horizontal scrolling lets the chips run past the screen width instead of wrapping,
            // and the scroll position is remembered across recompositions.
            val rowModifier = Modifier.fillMaxWidth(1.0f).horizontalScroll(rememberScrollState(composer))
                .padding(Dimens.horizontalPadding, Dimens.verticalPadding)
            // Row node holding the filter chips
            val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.CenterVertically, composer, 6)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            // The row reuses the node factory taken for the column; both are plain layout nodes.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
            Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater.set(composer, ComposeUiNode.SetModifier, rowMaterialized)
            composer.startReplaceGroup(-783359549)
            // One chip per ChatFilter entry in declaration order. A chip is selected only when the
            // stored string equals the entry's name exactly, so values written elsewhere, such as
            // "ALL", must match an entry name.
            for (filter in ChatFilter.entries) {
                val selected = selectedFilter.value == filter.name
                composer.startReplaceGroup(-834786477)
                // The click lambda captures both the state object and the entry, so it is rebuilt
                // if either changes.
                val invalid = composer.changed(selectedFilter) or composer.changed(filter)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { selectedFilter.value = filter.name }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // The chip label comes from FilterChipLabel, which receives the unfiltered list
                // and the state, not the filtered one.
                FilterChip(
                    selected, onClick as () -> Unit,
                    rememberComposableLambda(123619478, FilterChipLabel(filter, conversations, uiState), composer),
                    null, false, null, null, null, null, null, composer, 384, 4088
                )
            }
            composer.endReplaceGroup()
            // This closes the chip row only; the outer column stays open until the end of the
            // body.
            composer.endNode()
            // The divider takes the theme's outlineVariant colour at 40% opacity, read from the
            // current colour scheme.
            HorizontalDivider(null, 0.0f, (composer.consume(LocalColorScheme) as ColorScheme).outlineVariant.copy(alpha = 0.4f), composer, 0, 3)
            val isRefreshing = uiState.value.isRefreshing
            composer.startReplaceGroup(-180111704)
            val refreshChanged = composer.changedInstance(viewModel)
            var refresh = composer.rememberedValue()
            if (refreshChanged || refresh === Composer.Empty) {
                refresh = viewModel::refresh
                composer.updateRememberedValue(refresh)
            }
            composer.endReplaceGroup()
            // Pulling calls viewModel.refresh, and uiState's isRefreshing drives the indicator. A
            // new content object is passed on every run, carrying the filtered list for the
            // content to show.
            PullToRefreshBox(
                isRefreshing, refresh as () -> Unit, Modifier.fillMaxSize(), null, null, null,
                rememberComposableLambda(
                    1247125090,
                    ConversationListContent2(
                        filteredConversations, canLoadMore, uiState, pageSize, selectedFilter, onRefresh, onAction,
                        onArchive, actions, viewModel, navigator, launcher, strings, selectedConversation
                    ),
                    composer
                ),
                composer, 1573248
            )
            // This closes the outer column opened near the start of the body.
            composer.endNode()
        } else {
            // Reached only when nothing changed, so the previous output stays in place.
            composer.skipToGroupEnd()
        }
    }
}
