package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kind of a coin wallet entry. Labels are picked by ordinal, so keep this order. */
@Serializable
enum class CoinActivityType {
    @SerialName("received") RECEIVED,
    @SerialName("sent") SENT,
    @SerialName("topup") TOPUP,
    @SerialName("reward") REWARD,
    @SerialName("spend") SPEND,
    @SerialName("convert") CONVERT,
    @SerialName("adjust") ADJUST,
    @SerialName("refund") REFUND,
}
