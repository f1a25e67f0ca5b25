package app.solronix.core.model

import kotlinx.serialization.Serializable

/**
 * A user profile. id, avatarUrl and username are plain fields for the Java callers; displayName()
 * gives the label to show, falling back to the username when the display name is blank.
 */
@Serializable
data class User(
    @JvmField val id: String,
    val displayName: String,
    @JvmField val avatarUrl: String? = null,
    @JvmField val username: String? = null,
    val bio: String? = null,
    val statusMessage: String? = null,
    val website: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val coverUrl: String? = null,
    val coverVideoUrl: String? = null,
    val status: UserStatus = UserStatus.OFFLINE,
    val lastSeen: Long? = null,
    val memberSince: Long = 0,
    val isVerified: Boolean = false,
    val isPro: Boolean = false,
    val isOrganization: Boolean = false,
    // Kept with the account privacy, not the cached user (SettingsViewModel.loadProfile copies them): the privacy defaults.
    val readReceipts: Boolean = true,
    val typingIndicator: Boolean = true,
) {
    fun displayName(): String = displayName.ifBlank { username ?: displayName }

    /** The status the profile header's avatar shows (UserAvatar's status slot). */
    val avatarFrame: UserStatus get() = status

    /** The profile's about text (ProfileScreenKt's header): the backend keeps it as bio. */
    val about: String? get() = bio
}
