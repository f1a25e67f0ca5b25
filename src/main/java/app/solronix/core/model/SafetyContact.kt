package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A safety contact; lower priority comes first. */
@Serializable
data class SafetyContact(
    val id: String,
    @SerialName("owner_id") val ownerId: String,
    val name: String,
    val phone: String,
    val priority: Int,
)
