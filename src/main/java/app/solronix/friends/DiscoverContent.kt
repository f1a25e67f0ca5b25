/*
 * Draws the discover screen as a tab row above one of two panels. The selected index lives in the
 * shared tabState, so a tab click recomposes the panel below. Index 0 shows the add-friends panel,
 * fed by the current uiState and by share, photo-pick and copy-link actions. Any other index shows
 * the incoming request list. User input goes back out through viewModel calls, and opening a
 * profile goes to profileRouteHandler.
 */
package app.solronix.friends

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.solronix.navigation.ProfileRouteHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every dependency up front, so invoke needs only the content padding; tabTitles decides how
 * many tabs exist, and tabState should stay a valid index into it for the row's selection
 * indicator.
 */
internal class DiscoverContent(
    private val viewModel: DiscoverViewModel,
    private val onRefresh: () -> Unit,
    private val onClose: () -> Unit,
    private val uiState: MutableState<DiscoverUiState>,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val photoPickerLauncher: ManagedActivityResultLauncher<Void?, Uri?>,
    private val profileRouteHandler: ProfileRouteHandler,
    private val tabState: MutableIntState,
    private val tabTitles: List<String>,
    private val snackbarHostState: SnackbarHostState
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Padding is applied after filling the size, so the tabs start inside whatever space the
        // caller reserved.
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            TabRow(selectedTabIndex = tabState.intValue) {
                // Each tab's index is its position in tabTitles; clicking writes that index to
                // tabState, which both marks the tab selected and picks the panel below.
                tabTitles.forEachIndexed { index, title ->
                    Tab(
                        selected = tabState.intValue == index,
                        onClick = { tabState.intValue = index },
                        text = { Text(title) }
                    )
                }
            }
            // The first tab finds and adds friends; any other tab lists incoming requests.
            if (tabState.intValue == 0) {
                // The three action objects are built anew on each recomposition and share one
                // snackbar host, uiState and coroutine scope; the query-change and add-friend
                // lambdas pass their argument straight to the view model.
                AddFriendsContent(
                    uiState.value,
                    { viewModel.onQueryChange(it) },
                    onRefresh,
                    onClose,
                    ShareLinkAction(snackbarHostState, uiState, context, coroutineScope),
                    LaunchPickerAction(coroutineScope, photoPickerLauncher, uiState, snackbarHostState, 0),
                    CopyLinkAction(snackbarHostState, uiState, context, coroutineScope),
                    profileRouteHandler,
                    { viewModel.addFriend(it) }
                )
            } else {
                // incoming and processingIds are read from the same uiState value, so both reflect
                // one state; onAccept and onDecline hand their argument unchanged to the view
                // model.
                FriendRequestList(
                    requests = uiState.value.incoming,
                    onAccept = viewModel::accept,
                    onDecline = { viewModel.decline(it) },
                    onOpenProfile = profileRouteHandler,
                    processingIds = uiState.value.processingIds
                )
            }
        }
    }
}
