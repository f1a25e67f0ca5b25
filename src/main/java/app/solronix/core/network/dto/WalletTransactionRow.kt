package app.solronix.core.network.dto

import app.serialization.EpochMillisSerializer
import app.serialization.ExactCoinAmountSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A wallet_transactions row; amount in whole coins (ExactCoinAmountSerializer), relatedUserId the other side of a transfer. */
@Serializable
data class WalletTransactionRow(
    @SerialName("transaction_id") val transactionId: String,
    val type: String,
    @Serializable(with = ExactCoinAmountSerializer::class) val amount: Long,
    @SerialName("related_user_id") val relatedUserId: String? = null,
    val description: String? = null,
    @Serializable(with = EpochMillisSerializer::class) @SerialName("created_at") val createdAt: Long? = null,
)
