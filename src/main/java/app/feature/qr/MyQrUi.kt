/*
 * Holds the QR payload with an optional user and profile error.
 */
package app.feature.qr

import app.solronix.core.model.User

data class MyQrUi(
    val user: User?,
    @JvmField
    val qrPayload: String,
    val profileError: String?,
)
