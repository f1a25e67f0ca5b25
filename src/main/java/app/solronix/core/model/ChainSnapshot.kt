/*
 * Serializable snapshot of one address on a network, bundling its assets and transaction history
 * with status text and a check time.
 */
package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case keys map through SerialName; historyStatus and checkedAt have no defaults, so
 * decoding fails when they are missing, while absent lists become empty.
 */
@Serializable
data class ChainSnapshot(
    val id: String,
    val network: String,
    val address: String,
    val status: String,
    val assets: List<ChainAsset> = emptyList(),
    val history: List<ChainTransaction> = emptyList(),
    @SerialName("history_status") val historyStatus: String,
    @SerialName("checked_at") val checkedAt: String,
    @SerialName("unavailable_assets") val unavailableAssets: List<String> = emptyList(),
)
