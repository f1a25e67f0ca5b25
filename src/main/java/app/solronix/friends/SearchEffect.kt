package app.solronix.friends

import androidx.compose.material3.SnackbarHostState

/** Shows the pending error message in a snackbar, then clears it. */
internal suspend fun showErrorSnackbar(
    mutableState: androidx.compose.runtime.MutableState<String?>,
    snackbarHostState: SnackbarHostState,
    viewModel: PeopleViewModel
) {
    val message = mutableState.value
    if (message != null) {
        // showSnackbar suspends until the snackbar is dismissed, so the message is cleared only
        // afterwards.
        snackbarHostState.showSnackbar(message)
        viewModel.errorMessage.value = null
    }
}
