/*
 * Lays out the body of the people screen inside the scaffold padding as one column. The column
 * holds a progress bar while isLoading is true, a tab row driven by tabSelector, and a
 * StateContent fed with loadState, an empty-state message and a retry action. The content slot is
 * a FriendsTabContent built from the same view model and state holders, so the tab row and the
 * content share tabSelector. The same isLoading state reaches the tabs as their busy flag.
 * Recomposition can skip the whole body when the padding is reported unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "OPT_IN_USAGE_ERROR")
package app.solronix.friends

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import app.solronix.actions.PeopleUiActions
import app.solronix.core.model.Friend
import app.solronix.empty.EmptyStateAction
import app.solronix.people.PeopleUiState
import groups.RefreshAction
import app.load.state.LoadState
import app.solronix.state.StateContent
import app.solronix.theme.TabRowLambdas
import app.solronix.friends.IndexedItemList as FriendsTabs

class FriendsScaffoldContent(
    val viewModel: PeopleViewModel,
    val isLoading: androidx.compose.runtime.MutableState<Boolean>,
    val tabSelector: androidx.compose.runtime.MutableIntState,
    val tabs: List<String>,
    val loadState: androidx.compose.runtime.MutableState<LoadState<*>>,
    val onRetry: () -> Unit,
    val viewState: PeopleUiState,
    val actions: PeopleUiActions,
    val searchText: androidx.compose.runtime.MutableState<String>,
    val friends: androidx.compose.runtime.MutableState<Friend>,
    val friendIds: androidx.compose.runtime.MutableState<Set<String>>,
) : (androidx.compose.foundation.layout.PaddingValues, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(
        paddingValues: androidx.compose.foundation.layout.PaddingValues,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // When the caller has not fixed the padding bits, the composer decides: 4 if paddingValues
        // changed, 2 if not. For example, changed 0 with equal padding gives dirty 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
        // 0x13 is 19, so the body skips only when the padding is unchanged (2), bit 16 is set by
        // the caller and bit 1 is clear. For example, changed 16 with equal padding gives dirty
        // 18, which skips if the composer allows it.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // fill is kept without padding because StateContent receives it plain, while the
            // column itself uses the padded modifier.
            val fill: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
            val modifier = fill.padding(paddingValues)
            // Column layout node holding the progress bar, the tab row and the tab content
            val measurePolicy = composebridge.ComposeBridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = (composer).materialize(modifier)
            val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
            // The node can only be emitted through an applier; without one this throws
            // IllegalStateException before any node is started.
            if (composer.applier == null) {
                throw IllegalStateException("Invalid applier")
            }
            composer.startReusableNode()
            // On first insertion a new layout node is created from the factory; on later
            // compositions the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is stored and applied only when inserting or when it differs
            // from the remembered one, so unchanged recompositions avoid the node update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                run { composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash) }
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            composer.startReplaceGroup(845068462)
            val isLoading = this.isLoading
            // The progress bar is inside its own replace group, so showing or hiding it does not
            // shift the slots of the tab row and content that follow.
            if (isLoading.value) {
                composebridge.ComposeBridge.linearProgressIndicator(composer)
            }
            composer.endReplaceGroup()
            val tabSelector = this.tabSelector
            // The selected index is read from tabSelector during composition, so changing it
            // recomposes this body. The tab content lambda receives both the titles and the
            // selector state, which lets it change the selected tab.
            composebridge.ComposeBridge.tabRow(tabSelector.intValue, TabRowLambdas.indicator, androidx.compose.runtime.internal.composableLambda(composer, 31837371, true, FriendsTabs(tabs, tabSelector)), composer)
            val state = loadState.value
            composer.startReplaceGroup(845084893)
            val viewModel = this.viewModel
            val viewModelChanged = composer.changedInstance(viewModel)
            var onRefresh = composer.rememberedValue()
            // RefreshAction is rebuilt only when a different view model instance arrives or on
            // first composition.
            if (viewModelChanged || onRefresh === androidx.compose.runtime.Composer.Empty) {
                onRefresh = RefreshAction(viewModel, 1)
                composer.updateRememberedValue(onRefresh)
            }
            composer.endReplaceGroup()
            val icon: androidx.compose.ui.graphics.vector.ImageVector = Icons.Filled.PersonAdd
            val onRetry = this.onRetry
            // StateContent receives the load state, the unpadded fill modifier, the refresh
            // action, the PersonAdd icon, the empty-state texts, an empty-state action wrapping
            // onRetry, and the tab content. isLoading is passed to FriendsTabContent, where it
            // becomes isBusy.
            StateContent(
                state,
                fill,
                onRefresh as () -> Unit,
                icon,
                "No friends yet",
                "Find people you know and start chatting.",
                androidx.compose.runtime.internal.composableLambda(composer, 910313032, true, EmptyStateAction(onRetry, 4)),
                null,
                androidx.compose.runtime.internal.composableLambda(composer, -1210214190, true, FriendsTabContent(
                        viewModel,
                        viewState,
                        actions,
                        onRetry,
                        tabSelector,
                        searchText,
                        friends,
                        friendIds,
                        isLoading,
                    )),
                composer,
                14352432,
                1800,
            )
            // This closes the column node opened by startReusableNode. Every path through the else
            // branch must reach it, or the composer's node stack is left unbalanced.
            composer.endNode()
        }
    }
}
