package app.solronix.core.network.storage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reply of the sign endpoint: the signed path, relative to the storage base URL. */
@Serializable
data class SignedUrlResponse(@SerialName("signedURL") val signedUrl: String)
