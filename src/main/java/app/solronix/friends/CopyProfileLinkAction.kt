/*
 * Shows a snackbar saying the profile link was copied, as a suspending function of a
 * CoroutineScope so it can be launched as a coroutine body; it does no copying itself.
 */
package app.solronix.friends

import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class CopyProfileLinkAction(private val snackbarHostState: SnackbarHostState) : suspend (CoroutineScope) -> Unit {
    /** The form ProfileCopyAction launches (no continuation yet). */
    constructor(snackbarHostState: SnackbarHostState, continuation: Continuation<*>?) : this(snackbarHostState)

    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar("Profile link copied")
    }
}
