package providers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A safety check-in's state on the server: new ones are pending; gaga_safety_resolve sets safe or cancelled, gaga_safety_overdue overdue. */
@Serializable
enum class CheckInStatus {
    @SerialName("pending") PENDING,
    @SerialName("safe") SAFE,
    @SerialName("cancelled") CANCELLED,
    @SerialName("overdue") OVERDUE,
}
