package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kind of a call signalling message; wire names lower case. */
@Serializable
enum class CallSignalKind {
    @SerialName("offer") OFFER,
    @SerialName("answer") ANSWER,
    @SerialName("ice") ICE,
    @SerialName("ringing") RINGING,
    @SerialName("accept") ACCEPT,
    @SerialName("reject") REJECT,
    @SerialName("busy") BUSY,
    @SerialName("hangup") HANGUP,
}
