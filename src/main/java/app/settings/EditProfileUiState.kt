/*
 * Holds the edit-profile form fields with their load, save, username-check and avatar-upload
 * flags; isLoading starts true, so a fresh state shows loading.
 */
package app.settings

import kotlinx.coroutines.coroutineScope

/** The edit-profile form and its load, save, username-check and avatar-upload status. */
data class EditProfileUiState(
    val displayName: String = "",
    val username: String = "",
    val bio: String = "",
    val statusMessage: String = "",
    val website: String = "",
    val avatarUrl: String = "",
    val phone: String = "",
    val email: String = "",
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val saved: Boolean = false,
    val isCheckingUsername: Boolean = false,
    val usernameAvailable: Boolean? = null,
    val isUploadingAvatar: Boolean = false,
    val errorMessage: String? = null,
)

/**
 * coroutineScope makes this suspend until the work started for EditProfileLoadProfile in that
 * scope ends, and its failures reach the caller.
 */
internal suspend fun EditProfileViewModel.loadProfile(userId: String) =
    coroutineScope { EditProfileLoadProfile(this@loadProfile, userId)(this) }
