/*
 * Shows the cover upload error, if any, in a snackbar and clears that field from view-model state
 * once the snackbar ends.
 */
package profile

internal suspend fun uploadAvatar(
    uiState: androidx.compose.runtime.State<ProfileUiState>,
    avatarUploader: androidx.compose.material3.SnackbarHostState,
    viewModelHolder: ProfileViewModel
) {
    val uri = uiState.value.coverUploadError ?: return
    val viewModel = viewModelHolder
    avatarUploader.showSnackbar(uri)
    val state = viewModel.state
    while (true) {
        val value = state.value
        // Loops until the swap succeeds.
        if (state.compareAndSet(value, value.copy(coverUploadError = null))) break
    }
}
