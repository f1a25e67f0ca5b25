package app.solronix.friends

import androidx.compose.material3.SnackbarHostState

class ShowSignInMessageCoroutine(private val snackbarState: SnackbarHostState) {
    suspend fun run() {
        // Suspends until the snackbar is dismissed or times out.
        snackbarState.showSnackbar("Sign in to share your profile link.")
    }
}
