package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Delivery state of a message, in the order it moves forward; FAILED is last. */
@Serializable
enum class MessageStatus {
    @SerialName("pending") PENDING,
    @SerialName("scheduled") SCHEDULED,
    @SerialName("sent") SENT,
    @SerialName("delivered") DELIVERED,
    @SerialName("read") READ,
    @SerialName("failed") FAILED,
}
