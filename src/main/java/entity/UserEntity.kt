package entity

/**
 * Nullable fields may be absent; status, createdAt, cachedAt and the counts are always present.
 */
data class UserEntity(
    val id: String,
    val displayName: String,
    val username: String?,
    val avatar: String?,
    val coverImage: String?,
    val coverVideo: String?,
    val phone: String?,
    val email: String?,
    val bio: String?,
    val statusMessage: String?,
    val website: String?,
    val status: String,
    val lastSeen: Long?,
    val createdAt: Long,
    val isVerified: Boolean,
    val isPremium: Boolean,
    val followersCount: Int,
    val followingCount: Int,
    val cachedAt: Long,
)
