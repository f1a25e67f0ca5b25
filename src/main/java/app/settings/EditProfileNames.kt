package app.settings

/** The form state under the name the edit-profile screen reads. */
val EditProfileViewModel.state get() = uiState

/** The load, save or upload error under the name the form reads. */
val EditProfileUiState.error get() = errorMessage
