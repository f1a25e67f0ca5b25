package app.solronix.core.model

/** The signed-in user's coin wallet. Balance in whole coins; usdBalance as plain decimal text. */
data class Wallet(
    val id: String,
    val ownerId: String,
    val balance: Long,
    val createdAt: Long,
    val updatedAt: Long,
    val usdBalance: String? = null,
)
