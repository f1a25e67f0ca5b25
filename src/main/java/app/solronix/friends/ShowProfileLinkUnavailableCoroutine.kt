package app.solronix.friends

import androidx.compose.material3.SnackbarHostState

class ShowProfileLinkUnavailableCoroutine(private val snackbarState: SnackbarHostState) {
    suspend fun run() {
        // Suspends until the snackbar is dismissed or times out.
        snackbarState.showSnackbar("Profile link unavailable.")
    }
}
