package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Voice or video call; wire names lower case. */
@Serializable
enum class CallType {
    @SerialName("audio") AUDIO,
    @SerialName("video") VIDEO,
}
