package app.solronix.friends

import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ShowSignInMessageCoroutine(private val snackbarState: SnackbarHostState) : suspend (CoroutineScope) -> Unit {
    /** The form the profile-link actions launch (ProfileVisibilityAction, ProfileCopyAction: the snackbar and no continuation yet). */
    constructor(snackbarState: SnackbarHostState, continuation: Continuation<*>?) : this(snackbarState)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Suspends until the snackbar is dismissed or times out.
        snackbarState.showSnackbar("Sign in to share your profile link.")
    }
}
