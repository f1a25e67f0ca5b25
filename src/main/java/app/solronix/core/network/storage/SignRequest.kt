package app.solronix.core.network.storage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of POST /storage/v1/object/sign/{bucket}/{path}: how long the signed URL stays valid. */
@Serializable
data class SignRequest(@SerialName("expiresIn") val expiresInSeconds: Int)
