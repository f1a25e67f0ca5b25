/*
 * Four upload states with lowercase wire names; nothing here limits which state may follow which.
 */
package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** State of one pending media upload. */
@Serializable
enum class UploadState {
    @SerialName("queued") QUEUED,
    @SerialName("uploading") UPLOADING,
    @SerialName("uploaded") UPLOADED,
    @SerialName("failed") FAILED,
}
