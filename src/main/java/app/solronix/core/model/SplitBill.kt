package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A bill split in a group chat (groupId). The total is in minor units of currency. */
@Serializable
data class SplitBill(
    val id: String,
    @JvmField @SerialName("group_id") val groupId: String,
    val title: String,
    @SerialName("total_minor") val totalMinor: Long,
    val currency: String,
)
