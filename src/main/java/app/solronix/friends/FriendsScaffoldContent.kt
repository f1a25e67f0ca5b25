package app.solronix.friends

import androidx.compose.foundation.layout.FillElement
import app.solronix.actions.PeopleUiActions
import app.solronix.core.model.Friend
import app.solronix.empty.EmptyStateAction
import app.solronix.people.PeopleUiState
import groups.RefreshAction
import app.solronix.state.LoadState
import app.solronix.state.StateContent
import app.solronix.theme.TabRowLambdas

/**
 * Scaffold body: a column holding an optional progress bar, the tab row, and a state area that
 * shows the empty message or the tab content.
 */
class FriendsScaffoldContent(
    val viewModel: PeopleViewModel,
    val isLoading: E0.q0_2<Boolean>,
    val tabSelector: E0.n0_2,
    val tabs: List<String>,
    val loadState: E0.q0_2<LoadState>,
    val onRetry: () -> Unit,
    val viewState: PeopleUiState,
    val actions: PeopleUiActions,
    val searchText: E0.q0_2<String>,
    val friends: E0.q0_2<Friend>,
    val friendIds: E0.q0_2<Set<String>>,
) : (i0.l0_2, E0.k_2, Int) -> Unit {

    override fun invoke(
        paddingValues: i0.l0_2,
        composer: E0.k_2,
        changed: Int,
    ) {
        val dirty = if ((changed and 6) == 0) changed or (if (composer.J(paddingValues)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.t()) {
            composer.x()
        } else {
            // The same fill modifier is used for the column padding and for StateContent, so the
            // state area fills the space left under the tab row.
            val fill: FillElement = androidx.compose.foundation.layout.g_2.b
            val modifier = androidx.compose.foundation.layout.f_2.e(fill, paddingValues)
            // Column layout node holding the progress bar, the tab row and the tab content
            val measurePolicy = i0.q_2.a(i0.c_2.c, Q0.b_2.a_2.m, composer, 0)
            val keyHash = composer.E()
            val localMap = composer.z()
            val materialized = Q0.g_2.c(composer, modifier)
            val factory = p1.g_2.a_2.b_4
            if (composer.v() == null) {
                C7.b_2.i()
            }
            composer.s()
            if (composer.n()) {
                composer.c(factory)
            } else {
                composer.B()
            }
            E0.C1_2.i(composer, p1.g_2.a_2.f, measurePolicy)
            E0.C1_2.i(composer, p1.g_2.a_2.e_4, localMap)
            val setKeyHash = p1.g_2.a_2.g
            // The key hash is written only when the node is new or the stored value differs from
            // the current one.
            if (composer.n() || composer.g() != keyHash) {
                C3.c_2.f(keyHash, composer, keyHash, setKeyHash)
            }
            E0.C1_2.i(composer, p1.g_2.a_2.d_4, materialized)
            composer.K(845068462)
            val isLoading = this.isLoading
            // The progress bar is emitted only while isLoading is true. When it is false the tab
            // row moves up to the top of the column.
            if (isLoading.value) {
                A0.Z3_2.d(0.0f, 0, 0, 31, 0L, 0L, composer, null)
            }
            composer.C()
            val tabSelector = this.tabSelector
            // The tab row and FriendsTabs share the same tabSelector, so a tap there changes the
            // index read by FriendsTabContent.
            A0.g7_2.a(
                tabSelector.i(),
                null,
                0L,
                0L,
                TabRowLambdas.indicator,
                null,
                null,
                M0.b_2.b(31837371, FriendsTabs(tabs, tabSelector), composer),
                composer,
                12582912,
            )
            val state = loadState.value
            composer.K(845084893)
            val viewModel = this.viewModel
            val viewModelChanged = composer.l(viewModel)
            var onRefresh = composer.g()
            if (viewModelChanged || onRefresh === E0.k_2.a_2.a) {
                onRefresh = RefreshAction(viewModel, 1)
                composer.D(onRefresh)
            }
            composer.C()
            val icon: d1.d_2 = ui.icons.S0_2.a()
            val onRetry = this.onRetry
            // onRetry serves both the empty-state button and the retry inside the friends tab.
            // Refresh goes through a separate handler that is rebuilt only when the view model
            // changes.
            StateContent(
                state,
                fill,
                onRefresh as () -> Unit,
                icon,
                "No friends yet",
                "Find people you know and start chatting.",
                M0.b_2.b(910313032, EmptyStateAction(onRetry, 4), composer),
                null,
                M0.b_2.b(
                    -1210214190,
                    FriendsTabContent(
                        viewModel,
                        viewState,
                        actions,
                        onRetry,
                        tabSelector,
                        searchText,
                        friends,
                        friendIds,
                        isLoading,
                    ),
                    composer,
                ),
                composer,
                14352432,
                1800,
            )
            composer.I()
        }
    }
}
