/*
 * Holds the immutable onboarding screen state, which the suspend steps replace through copy inside
 * compare-and-set loops.
 */
package app.solronix.onboarding

import app.solronix.core.model.PrivacyAudience

/**
 * usernameAvailable is nullable, so it can hold an unset value besides true and false; privacy
 * audiences default to FRIENDS and read receipts to on.
 */
data class OnboardingUiState(
    val displayName: String = "",
    val username: String = "",
    val bio: String = "",
    val avatarUrl: String = "",
    val isSaving: Boolean = false,
    val isUploadingAvatar: Boolean = false,
    val isCheckingUsername: Boolean = false,
    val usernameAvailable: Boolean? = null,
    val error: String? = null,
    // Privacy choices ("Who can see…").
    val privacyLastSeen: PrivacyAudience = PrivacyAudience.FRIENDS,
    val privacyProfilePhoto: PrivacyAudience = PrivacyAudience.FRIENDS,
    val privacyMessages: PrivacyAudience = PrivacyAudience.FRIENDS,
    val readReceipts: Boolean = true,
    val privacySaving: Boolean = false,
    // Completion of onboarding.
    val isCompleting: Boolean = false,
    val completionError: String? = null,
)
