package profile

import A0.c6_2
import E0.q0_2

private suspend fun uploadCover(
    uiState: q0_2<ProfileUiState>,
    coverUploader: c6_2,
    viewModelHolder: ProfileViewModel
) {
    // Nothing to upload when errorMessage is null.
    val uri = uiState.value.errorMessage ?: return
    val viewModel = viewModelHolder
    coverUploader.b(uri)
    val state = viewModel.state
    // CAS loop keeps concurrent state changes; if b throws, errorMessage stays set.
    while (true) {
        val value = state.value
        if (state.compareAndSet(value, value.copy(errorMessage = null))) break
    }
}
