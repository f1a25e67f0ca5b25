package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kind of a chat message; wire names are lowercase. Each kind carries its upload size limit,
 * the one limit all size checks read.
 */
@Serializable
enum class MessageType {
    @SerialName("text") TEXT,
    @SerialName("image") IMAGE,
    @SerialName("video") VIDEO,
    @SerialName("audio") AUDIO,
    @SerialName("file") FILE,
    @SerialName("location") LOCATION,
    @SerialName("contact") CONTACT,
    @SerialName("call_event") CALL_EVENT;

    /** Upload limit in whole MiB. */
    fun maxMb(): Int = when (this) {
        IMAGE -> 10
        VIDEO -> 100
        AUDIO -> 50
        else -> 25
    }

    /** Upload limit in bytes: 25 MiB is 26_214_400 bytes. */
    fun maxBytes(): Long = maxMb() * 1_048_576L

    /** Word used in size messages, e.g. "This video is too large". */
    fun label(): String = when (this) {
        IMAGE -> "photo"
        VIDEO -> "video"
        AUDIO -> "audio file"
        else -> "file"
    }
}
