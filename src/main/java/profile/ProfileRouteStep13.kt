/*
 * Shows a pending error message in a snackbar, then clears it from view-model state.
 */
package profile

internal suspend fun uploadCover(
    uiState: androidx.compose.runtime.State<ProfileUiState>,
    coverUploader: androidx.compose.material3.SnackbarHostState,
    viewModelHolder: ProfileViewModel
) {
    val uri = uiState.value.errorMessage ?: return
    val viewModel = viewModelHolder
    coverUploader.showSnackbar(uri)
    val state = viewModel.state
    while (true) {
        val value = state.value
        // Retries the swap if another update landed between the read and the write.
        if (state.compareAndSet(value, value.copy(errorMessage = null))) break
    }
}
