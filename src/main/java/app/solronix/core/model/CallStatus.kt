/*
 * DefaultCallRepository writes these to the server as name.lowercase(), which matches the
 * SerialNames, and reads cached rows back with valueOf on the enum name.
 */
package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** State of a call; wire names lower case. */
@Serializable
enum class CallStatus {
    @SerialName("ringing") RINGING,
    @SerialName("connecting") CONNECTING,
    @SerialName("connected") CONNECTED,
    @SerialName("ended") ENDED,
    @SerialName("missed") MISSED,
    @SerialName("rejected") REJECTED,
    @SerialName("busy") BUSY,
    @SerialName("failed") FAILED,
}
