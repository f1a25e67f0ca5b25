/*
 * Shows a snackbar saying the profile link is unavailable and asking the user to sign in, as a
 * suspending action whose scope argument goes unused.
 */
package app.solronix.friends

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

internal class ShareLinkAction2(private val snackbarHostState: SnackbarHostState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar("Your profile link is unavailable. Sign in and retry.")
    }
}
