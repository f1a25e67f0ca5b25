/*
 * The blocking level kept for another user: blocked, muted or restricted, serialized as lower-case
 * names.
 */
package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BlockState {
    @SerialName("blocked") BLOCKED,
    @SerialName("muted") MUTED,
    @SerialName("restricted") RESTRICTED,
}
