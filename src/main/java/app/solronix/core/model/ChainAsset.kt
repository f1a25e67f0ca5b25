/*
 * Serializable asset record; amount stays text and contract defaults to null.
 */
package app.solronix.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ChainAsset(val symbol: String, val name: String, val amount: String, val contract: String? = null)
