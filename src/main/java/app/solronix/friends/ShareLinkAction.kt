/*
 * Click callback that forwards its captured snackbar, UI state, context and scope to shareLink.
 */
package app.solronix.friends

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ShareLinkAction(
    private val snackbarState: SnackbarHostState,
    private val uiState: State<DiscoverUiState>,
    private val context: Context,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // The State holder is passed rather than its value, so shareLink can read the state as it
        // is at click time.
        shareLink(snackbarState, uiState, context, scope)
    }
}
