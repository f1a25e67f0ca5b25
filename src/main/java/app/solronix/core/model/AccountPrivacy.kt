package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Account-wide privacy settings; the wire keys are the ones the settings screens patch. */
@Serializable
data class AccountPrivacy(
    @SerialName("last_seen") val lastSeen: PrivacyAudience = PrivacyAudience.FRIENDS,
    @SerialName("online_status") val onlineVisibility: PrivacyAudience = PrivacyAudience.SAME_AS_LAST_SEEN,
    @SerialName("friend_list") val friendList: PrivacyAudience = PrivacyAudience.FRIENDS,
    @SerialName("read_receipts") val readReceipts: Boolean = true,
    @SerialName("typing_indicator") val showTypingIndicator: Boolean = true,
    @SerialName("discover_id") val searchableByUsername: Boolean = true,
    @SerialName("discover_phone") val searchableByPhone: Boolean = false,
    @SerialName("discover_email") val searchableByEmail: Boolean = false,
    @SerialName("recommendations") val priorityRecommendations: Boolean = false,
    /** Who can message me (PrivacyActions' picker) and who can call me (ShowCallsAction's). */
    @SerialName("messages") val messages: PrivacyAudience = PrivacyAudience.EVERYONE,
    @SerialName("calls") val calls: PrivacyAudience = PrivacyAudience.EVERYONE,
)
