package app.solronix.core.model

import kotlinx.serialization.Serializable

/** A signed-in device session of the account. */
@Serializable
data class AccountSession(
    val id: String,
    val deviceName: String?,
    val lastActive: String?,
    val isCurrent: Boolean,
)
