package profile

import A0.c6_2
import E0.q0_2

private suspend fun uploadAvatar(
    uiState: q0_2<ProfileUiState>,
    avatarUploader: c6_2,
    viewModelHolder: ProfileViewModel
) {
    // Nothing to upload when coverUploadError is null.
    val uri = uiState.value.coverUploadError ?: return
    val viewModel = viewModelHolder
    avatarUploader.b(uri)
    val state = viewModel.state
    // CAS loop keeps concurrent state changes; if b throws, coverUploadError stays set.
    while (true) {
        val value = state.value
        if (state.compareAndSet(value, value.copy(coverUploadError = null))) break
    }
}
