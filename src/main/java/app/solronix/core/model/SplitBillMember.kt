package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One user's share of a split bill, in minor units of the bill's currency. */
@Serializable
data class SplitBillMember(
    @SerialName("bill_id") val billId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("amount_minor") val amountMinor: Long,
    val settled: Boolean,
)
