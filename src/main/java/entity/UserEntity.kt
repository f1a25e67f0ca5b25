/*
 * Holds a cached user profile: identity, optional contact and profile fields, status and last-seen
 * time, verification and premium flags, follower counts, and the time it was cached.
 */
package entity

data class UserEntity(
    @JvmField val id: String,
    @JvmField val displayName: String,
    @JvmField val username: String?,
    @JvmField val avatar: String?,
    @JvmField val coverImage: String?,
    @JvmField val coverVideo: String?,
    @JvmField val phone: String?,
    @JvmField val email: String?,
    @JvmField val bio: String?,
    @JvmField val statusMessage: String?,
    @JvmField val website: String?,
    @JvmField val status: String,
    @JvmField val lastSeen: Long?,
    @JvmField val createdAt: Long,
    @JvmField val isVerified: Boolean,
    @JvmField val isPremium: Boolean,
    @JvmField val followersCount: Int,
    @JvmField val followingCount: Int,
    @JvmField val cachedAt: Long,
)
