/*
 * Shows a "Version copied" snackbar. run() suspends until that snackbar is dismissed or times out.
 */
package app.settings

import androidx.compose.material3.SnackbarHostState

class VersionCopyAction(
    private val snackbarHostState: SnackbarHostState
) {

    suspend fun run() {
        snackbarHostState.showSnackbar("Version copied")
    }
}
