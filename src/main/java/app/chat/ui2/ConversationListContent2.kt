/*
 * Renders the body of the conversation list's pull-to-refresh box, choosing one of three branches
 * on each composition: a loading panel, an empty-state column, or a lazy list whose item content
 * is built by ConversationListItems. The branch depends on uiState and on the `conversations` list
 * passed in, which can differ from the state's own list. selectedFilter is shared with the
 * screen's filter chips: it chooses the empty-state wording and can be reset to "ALL" from here.
 * Each branch sits in its own replace group, so switching branches drops the old branch's slots
 * instead of mismatching them. Lambdas and the item content are cached in remembered slots and
 * rebuilt only when their inputs change.
 */
@file:OptIn(InternalComposeApi::class)

package app.chat.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import composeshim.ColumnScopeWeights as ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import composebridge.ComposeBridge.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import composebridge.ComposeBridge.lazyColumn as LazyColumn
import composeshim.chatBubbleOutlineIcon as _chatBubbleOutline
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import composeshim.NodeUpdater as Updater
import composebridge.HomeListBridge.rememberComposableLambda
import composebridge.ComposeBridge.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import composeshim.IconVectors as ImageVector
import androidx.compose.ui.materialize
import composebridge.UiNodes as ComposeUiNode
import app.solronix.core.model.Conversation
import composebridge.HomeListBridge.emptyState as IconTitleCard
import composebridge.HomeListBridge.loadingPanel as LoadingPanel
import composebridge.HomeListBridge.loadMorePrompt as LoadMorePrompt
import kotlinx.coroutines.CoroutineScope
import launcher.ConversationLauncher
import app.chat.ui2.ConversationListContent3 as ConversationListItems
import app.solronix.navigation.ChatRouteHandler
import app.ui.window.Dimens
class ConversationListContent2(
    val conversations: List<Conversation>,
    val canLoadMore: Boolean,
    val uiState: State<HomeUiState>,
    val pageSize: Int,
    val selectedFilter: MutableState<String>,
    val onRefresh: () -> Unit,
    val onAction: () -> Unit,
    val onArchive: () -> Unit,
    val actions: ChatRouteHandler,
    val viewModel: HomeViewModel,
    val navigator: CoroutineScope,
    val launcher: ConversationLauncher,
    val strings: SnackbarHostState,
    val selectedConversation: MutableState<Conversation?>
) : Function3<BoxScope, Composer, Int, Unit> {
    /**
     * The BoxScope receiver is never read; the int carries the caller's change flags and is used
     * only for the skip check below.
     */
    override fun invoke(pullRefreshState: BoxScope, composer: Composer, i: Int) {
        // The body is skipped only when the flags report no changed inputs and the composer allows
        // skipping; otherwise every branch decision is made again.
        if ((i and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This tests the state's own list, not the passed one. Example: isLoading is true and
            // the state holds 5 conversations, but the passed list is empty; the loading panel is
            // not shown, and control falls to the empty-state branch.
            if (uiState.value.isLoading && uiState.value.conversations.isEmpty()) {
                composer.startReplaceGroup(-783315614)
                LoadingPanel(0, 3, composer, null, null)
                composer.endReplaceGroup()
            } else if (conversations.isEmpty()) {
                composer.startReplaceGroup(1487173535)
                val fillMaxSize = Modifier.fillMaxSize()
                // Column node: measure policy, composition locals, key hash and modifier
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(fillMaxSize)
                val factory = ComposeUiNode.Constructor
                // Composing a UI node without an applier cannot succeed, so that case is handed to
                // invalidApplier before any node work.
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused and the setters below update it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                // The key hash is cached in a remembered slot, so SetCompositeKeyHash is applied
                // only on insert or when the hash differs.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater.set(composer, ComposeUiNode.SetModifier, columnModifier)
                // Wrapping the optional prompt in its own group lets it appear or vanish without
                // shifting the slots of the icon and card that follow.
                composer.startReplaceGroup(-834741264)
                // The prompt appears only when more pages can load and nothing is loading, even
                // though the current list is empty.
                if (canLoadMore && !uiState.value.isLoading) {
                    val currentPage = uiState.value.currentPage
                    composer.startReplaceGroup(-834732669)
                    // changed() compares the MutableState object, not its value, so the reset
                    // lambda survives filter switches and is rebuilt only if a different state
                    // object arrives.
                    val filterChanged = composer.changed(selectedFilter)
                    var showAll = composer.rememberedValue()
                    if (filterChanged || showAll === Composer.Empty) {
                        showAll = { selectedFilter.value = "ALL" }
                        composer.updateRememberedValue(showAll)
                    }
                    composer.endReplaceGroup()
                    // The first argument to the prompt is the reset lambda, which sets the shared
                    // filter back to "ALL" and so also resets the screen's chips.
                    LoadMorePrompt(currentPage, pageSize, showAll as () -> Unit, onRefresh, onAction, onArchive, null, composer, 0)
                }
                composer.endReplaceGroup()
                // Cached Filled.ChatBubbleOutline icon, built on first use
                var icon = _chatBubbleOutline
                // The icon is built once and stored in the shared cache; later compositions reuse
                // the same vector.
                if (icon == null) {
                    // The icon has a 24 by 24 size and viewport and one path filled with solid
                    // black.
                    val builder = ImageVector.Builder("Filled.ChatBubbleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                        false, 96)
                    val fillType = DefaultFillType
                    val fill = SolidColor(Color.Black)
                    val path = androidx.compose.ui.graphics.vector.PathBuilder().moveTo(20.0f, 2.0f).lineTo(4.0f, 2.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(18.0f)
                    path.lineToRelative(4.0f, -4.0f)
                    path.horizontalLineToRelative(14.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(22.0f, 4.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(20.0f, 16.0f)
                    path.lineTo(6.0f, 16.0f)
                    path.lineToRelative(-2.0f, 2.0f)
                    path.lineTo(4.0f, 4.0f)
                    path.horizontalLineToRelative(16.0f)
                    path.verticalLineToRelative(12.0f)
                    path.close()
                    builder.addPath(path.nodes, 0, fill)
                    icon = builder.build()
                    _chatBubbleOutline = icon
                }
                // A non-blank search query wins over the filter. Example: the query "bob" with
                // filter "PINNED" gives "No matching conversations"; a filter string not listed
                // here gets the default text.
                val title = if (!uiState.value.searchQuery.isBlank()) "No matching conversations"
                    else if (selectedFilter.value == "UNREAD") "You're all caught up"
                    else if (selectedFilter.value == "PINNED") "No pinned chats"
                    else if (selectedFilter.value == "GROUPS") "No group conversations"
                    else if (selectedFilter.value == "ARCHIVED") "No archived conversations"
                    else "No conversations yet"
                // The action is offered only with no query and the ALL filter, the one case where
                // starting a chat fits the message.
                val showAction = uiState.value.searchQuery.isBlank() && selectedFilter.value == "ALL"
                val message = if (!uiState.value.searchQuery.isBlank()) "Try another name or message preview."
                    else if (selectedFilter.value == "UNREAD") "Unread conversations will appear here."
                    else if (selectedFilter.value == "PINNED") "Long-press a chat to pin it."
                    else if (selectedFilter.value == "GROUPS") "Your group chats will appear here."
                    else if (selectedFilter.value == "ARCHIVED") "Swipe a chat left or long-press to archive it."
                    else "Start a new chat to see it here."
                // A weight of 1 with fill set makes the card take all height the column has left
                // after the optional prompt.
                val emptyModifier = ColumnScopeInstance.weight(Modifier, 1.0f, true)
                IconTitleCard(
                    icon, title, emptyModifier, message,
                    rememberComposableLambda(1726816738, EmptyStateAction(launcher, viewModel, uiState, selectedFilter), composer),
                    showAction, composer, 24576, 0
                )
                // This closes the column node opened by startReusableNode; the two must pair or
                // later node positions go wrong.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1490110196)
                val fillMaxSize = Modifier.fillMaxSize()
                val contentPadding = PaddingValues(bottom = Dimens.listBottomPadding)
                composer.startReplaceGroup(-783209740)
                // changed() compares the state objects and lambdas themselves, so updates to
                // uiState's value do not invalidate the cache here.
                val stateChanged = composer.changed(canLoadMore) or composer.changed(uiState) or composer.changed(pageSize) or
                    composer.changed(selectedFilter) or composer.changed(onRefresh) or composer.changed(onAction) or
                    composer.changed(onArchive)
                // changedInstance compares by reference: a new list instance with the same items
                // still rebuilds the item content.
                val invalid = composer.changedInstance(conversations) or stateChanged or composer.changed(actions) or
                    composer.changedInstance(viewModel) or composer.changedInstance(navigator) or
                    composer.changed(strings) or composer.changed(selectedConversation)
                var content = composer.rememberedValue()
                if (invalid || content === Composer.Empty) {
                    content = ConversationListItems(
                        canLoadMore, conversations, pageSize, selectedFilter, onRefresh, onAction, onArchive,
                        uiState, actions, viewModel, navigator, strings, selectedConversation
                    )
                    composer.updateRememberedValue(content)
                }
                composer.endReplaceGroup()
                // The bottom content padding keeps the last items from sitting flush against the
                // bottom edge of the list.
                LazyColumn(fillMaxSize, null, contentPadding, false, null, null, null, false, content as ConversationListItems, composer, 6, 250)
                composer.endReplaceGroup()
            }
        }
    }
}
